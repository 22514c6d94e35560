/*
 * Serves the given fragments to a ViewPager by position, one page per list element;
 * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is asked only
 * for a page whose fragment is not already there.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的钱包的两页：按列表顺序显示传入的 fragment（0 余额，1 优惠券）。
 */
public class MyMoneyPackageAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MyMoneyPackageAdapter(FragmentManager fm, List<Fragment> list, Context context) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
