/*
 * Serves the given fragments to a ViewPager by position, with the page count equal to the list
 * size; FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is asked
 * only for a page whose fragment is not already there.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;

import java.util.List;

/**
 * 导游行程详情底部的三页：按列表顺序显示传入的 fragment（行程、费用说明、预订须知）。
 */
public class GuidelistItemParticulars_BottomViewpagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list;

    public GuidelistItemParticulars_BottomViewpagerAdapter(FragmentManager fm, List<BaseFragment> list) {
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
