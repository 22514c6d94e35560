/*
 * Inflates the fragment_home_pager3 layout and returns it; the fragment keeps no state and does
 * nothing else.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shandongtuoyantuoyanlvyou.R;

public class HomePager3 extends Fragment {

    public HomePager3() {
        // Required empty public constructor
    }


    /**
     * Passing false leaves attaching the view to the container to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_pager3, container, false);
    }
}
