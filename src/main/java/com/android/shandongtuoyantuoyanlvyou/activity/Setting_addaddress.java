/*
 * Shows the add-address screen, which has only a header here. Each onStart sets the back icon and
 * the title. A click on the back button, matched by id in MyonClick, finishes the activity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.os.Bundle;
import android.view.View;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

public class Setting_addaddress extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_addaddress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView(){
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        setHeadTitle("添加地址");
    }
    public class MyonClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The head_leftBtn id is the only case handled; clicks from any other view fall
            // through.
            switch (v.getId()){
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }
}
