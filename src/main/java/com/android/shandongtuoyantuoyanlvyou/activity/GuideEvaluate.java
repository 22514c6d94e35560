/*
 * Shows the evaluation screen, whose only action is a submit button that moves on to the success
 * screen. Views are injected in onCreate, and onStart attaches one shared click handler that tells
 * the buttons apart by view id.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

/*
* 评价页面
* */
public class GuideEvaluate extends BaseActivity {
    @InjectView(R.id.bt_guideevaluate)
    Button submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_evaluate);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title and listeners are set again each time the screen
        // returns.
        initView();
    }

    private void initView () {
        setHeadTitle("评价");
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        submit.setOnClickListener(new MyonClick());
    }

    public class MyonClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.head_leftBtn:
                    finish();
                    break;
                // Because this screen finishes right after opening the success screen, leaving the
                // success screen does not come back here.
                case R.id.bt_guideevaluate:
                    startActivity(new Intent(GuideEvaluate.this, GuideEvaluateSuccess.class));
                    finish();//结束掉一些不必要的activity
                    break;
            }
        }
    }
}
