/*
 * Mirrors the JPush push state in one checkbox and turns push delivery on or off whenever the user
 * toggles it, confirming each change with a toast.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.tuoyan.baselibrary.utils.UiUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息通知设置：打开或关闭推送消息
 */
public class Setting_callmessageset extends BaseActivity {

    private CheckBox cbpush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_callmessageset);
        cbpush = (CheckBox) findViewById(R.id.cb_callmessageset_push);
        // The checked state is set before the listener is attached, so showing the current state
        // does not itself call resumePush or stopPush or show a toast.
        cbpush.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        cbpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state: true resumes push delivery for this app and false
                // stops it; the checkbox reads the state from JPush again the next time onCreate
                // runs.
                if (b) {
                    JPushInterface.resumePush(getApplicationContext());
                    UiUtil.showShortToast(getApplicationContext(), "已开启消息推送");
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                    UiUtil.showShortToast(getApplicationContext(), "已关闭消息推送");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("消息通知设置");
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }
}
