/*
 * Feeds a pager five pages and builds a new HomePager3 for every position, so all pages start out
 * identical; FragmentStatePagerAdapter calls getItem only when it has to create a page.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.shandongtuoyantuoyanlvyou.fragments.HomePager3;

/**
 * Description:一个简单的fragment集合页面
 */

public class TouristFindViewPagerAdapter extends FragmentStatePagerAdapter {

    public TouristFindViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new HomePager3();
    }

    @Override
    public int getCount() {
        return 5;
    }
}
