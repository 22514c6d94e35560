/*
 * Fragment that only inflates fragment_tourist_find_view_pager into its container without
 * attaching it, and adds no behaviour of its own.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shandongtuoyantuoyanlvyou.R;

public class TouristFindViewPagerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tourist_find_view_pager, container, false);
    }
}
