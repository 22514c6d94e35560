/*
 * Shows the message notification screen: onCreate sets its layout and each onStart sets the header
 * title through BaseActivity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.os.Bundle;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

/**
 * 推送
 */

public class TuisongList_ItemActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuisong_list_item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadTitle("消息通知");
    }
}
