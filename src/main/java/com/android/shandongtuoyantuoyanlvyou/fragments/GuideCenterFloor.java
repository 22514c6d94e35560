/*
 * Supplies a fragment whose only behaviour is inflating one fixed layout; it holds no state and
 * wires no listeners.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shandongtuoyantuoyanlvyou.R;

/**
 * Fragment在导游端个人中心的小条目
 */
public class GuideCenterFloor extends Fragment {

    public GuideCenterFloor() {
    }

    /**
     * Passes false for attach so that the framework, not this method, adds the returned view to
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guide_center_floor, container, false);
    }

}
