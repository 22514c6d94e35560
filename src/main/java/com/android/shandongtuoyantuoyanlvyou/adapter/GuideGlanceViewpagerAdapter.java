/*
 * Supplies a ViewPager with four pages, each a new HomePager4 fragment; the state adapter builds
 * pages on demand and may drop off-screen ones, keeping their saved state.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.shandongtuoyantuoyanlvyou.fragments.HomePager4;

public class GuideGlanceViewpagerAdapter extends FragmentStatePagerAdapter {
	public GuideGlanceViewpagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Every position gets an identical fresh fragment, as no position is passed to it.
		return new HomePager4();
	}

	@Override
	public int getCount() {
		return 4;
	}

}
