/*
 * Fragment that only inflates fragment_tourist_person without attaching it to the container. It
 * binds no views, sets no listeners and loads no data.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.shandongtuoyantuoyanlvyou.R;

/**
 * 侧滑栏个人信息
 */
public class PersonCenterFloor extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tourist_person, container, false);
        return view;
    }
}
