/*
 * Shows the result screen after an evaluation, with a way back to the home screen and a way back
 * to the previous screen. Views are injected in onCreate. onStart sets the title and gives the
 * header back button and both buttons the same click handler class, which chooses its action by
 * view id.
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
* 评价成功页面
* */
public class GuideEvaluateSuccess extends BaseActivity {
    @InjectView(R.id.bt_guideevaluatesuccess_backhome)
    Button backhome;
    @InjectView(R.id.bt_guideevaluatesuccess_seeorderlist)
    Button seeorderlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_evaluate_success);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are set on every start, replacing those set on earlier starts.
        initView();
    }

    private void initView () {
        setHeadTitle("评价成功");
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        backhome.setOnClickListener(new MyonClick());
        seeorderlist.setOnClickListener(new MyonClick());
    }

    public class MyonClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Only the back-home case builds an intent; the other two cases simply finish this
            // screen.
            Intent intent;
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_guideevaluatesuccess_backhome:
                    // CLEAR_TOP clears the activities above an existing HomeActivity; with
                    // SINGLE_TOP that HomeActivity is kept as it was.
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                // Finishing returns to whichever activity lies below in the task. When this screen
                // was opened from GuideEvaluate, that is the screen before it, since GuideEvaluate
                // has already finished itself.
                case R.id.bt_guideevaluatesuccess_seeorderlist:
                    finish();
                    break;
            }
        }
    }
}
