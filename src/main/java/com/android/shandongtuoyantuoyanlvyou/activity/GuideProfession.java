/*
 * Shows fourteen profession rows. Tapping a row puts that row's label text into the result Intent
 * under the key "result", sets RESULT_OK and closes the screen. onCreate sets the layout and then
 * injects the views, so the fields are non-null only after that call. onStart re-applies the
 * header title and the back button each time the screen starts. The back button closes the screen
 * without setting a result, so the caller gets the platform's default RESULT_CANCELED and no
 * extra.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

/**
 * 导游职业选择页面，选中后将职业名称作为结果返回
 */
public class GuideProfession extends BaseActivity {

    /**
     * These are the tap targets. Each row is paired by its number with the tv field of the same
     * number, whose text becomes the result.
     */
    @InjectView(R.id.rl_guideprofession_1)
    LinearLayout rlGuideprofession1;
    @InjectView(R.id.rl_guideprofession_2)
    LinearLayout rlGuideprofession2;
    @InjectView(R.id.rl_guideprofession_3)
    LinearLayout rlGuideprofession3;
    @InjectView(R.id.rl_guideprofession_4)
    LinearLayout rlGuideprofession4;
    @InjectView(R.id.rl_guideprofession_5)
    LinearLayout rlGuideprofession5;
    @InjectView(R.id.rl_guideprofession_6)
    LinearLayout rlGuideprofession6;
    @InjectView(R.id.rl_guideprofession_7)
    LinearLayout rlGuideprofession7;
    @InjectView(R.id.rl_guideprofession_8)
    LinearLayout rlGuideprofession8;
    @InjectView(R.id.rl_guideprofession_9)
    LinearLayout rlGuideprofession9;
    @InjectView(R.id.rl_guideprofession_10)
    LinearLayout rlGuideprofession10;
    @InjectView(R.id.rl_guideprofession_11)
    LinearLayout rlGuideprofession11;
    @InjectView(R.id.rl_guideprofession_12)
    LinearLayout rlGuideprofession12;
    @InjectView(R.id.rl_guideprofession_13)
    LinearLayout rlGuideprofession13;
    @InjectView(R.id.rl_guideprofession_14)
    LinearLayout rlGuideprofession14;

    /**
     * These labels are read only at tap time, so whatever text they show at that moment is what
     * gets returned.
     */
    @InjectView(R.id.tv_guideprofession_1)
    TextView tvGuideprofession1;
    @InjectView(R.id.tv_guideprofession_2)
    TextView tvGuideprofession2;
    @InjectView(R.id.tv_guideprofession_3)
    TextView tvGuideprofession3;
    @InjectView(R.id.tv_guideprofession_4)
    TextView tvGuideprofession4;
    @InjectView(R.id.tv_guideprofession_5)
    TextView tvGuideprofession5;
    @InjectView(R.id.tv_guideprofession_6)
    TextView tvGuideprofession6;
    @InjectView(R.id.tv_guideprofession_7)
    TextView tvGuideprofession7;
    @InjectView(R.id.tv_guideprofession_8)
    TextView tvGuideprofession8;
    @InjectView(R.id.tv_guideprofession_9)
    TextView tvGuideprofession9;
    @InjectView(R.id.tv_guideprofession_10)
    TextView tvGuideprofession10;
    @InjectView(R.id.tv_guideprofession_11)
    TextView tvGuideprofession11;
    @InjectView(R.id.tv_guideprofession_12)
    TextView tvGuideprofession12;
    @InjectView(R.id.tv_guideprofession_13)
    TextView tvGuideprofession13;
    @InjectView(R.id.tv_guideprofession_14)
    TextView tvGuideprofession14;

    /**
     * A single Intent created with the activity and reused by every case; putExtra with the same
     * key overwrites any earlier value.
     */
    private Intent intent = new Intent();
    /**
     * Written just before it is copied into the intent, so it always holds the label chosen last.
     */
    private String theprofession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, because inject's required lookups
        // search this activity's views and would fail against an empty one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_profession);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the header settings from
        // BaseActivity are applied again each time.
        initView();
    }

    private void initView() {
        setHeadTitle("职业");
        // A new MyonClick is created on every call; it holds no state, so the instances behave the
        // same.
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
    }

    /**
     * The listed IDs are the same fourteen rows that the injector wires; a view whose ID is not
     * listed never reaches this method through the binding.
     */
    @OnClick({R.id.rl_guideprofession_1, R.id.rl_guideprofession_2, R.id.rl_guideprofession_3, R.id.rl_guideprofession_4, R.id.rl_guideprofession_5, R.id.rl_guideprofession_6, R.id.rl_guideprofession_7, R.id.rl_guideprofession_8, R.id.rl_guideprofession_9, R.id.rl_guideprofession_10, R.id.rl_guideprofession_11, R.id.rl_guideprofession_12, R.id.rl_guideprofession_13, R.id.rl_guideprofession_14})
    public void onClick(View view) {
        // For example, a tap on rl_guideprofession_3 takes the third case: if tvGuideprofession3
        // shows some text T, the caller receives RESULT_OK with "result" equal to T.
        switch (view.getId()) {
            case R.id.rl_guideprofession_1:
                // An empty label gives an empty string, which is still returned with RESULT_OK.
                theprofession = tvGuideprofession1.getText().toString();
                intent.putExtra("result", theprofession);
                // setResult has to come before finish so the caller's onActivityResult sees
                // RESULT_OK and the intent.
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_2:
                theprofession = tvGuideprofession2.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_3:
                theprofession = tvGuideprofession3.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_4:
                theprofession = tvGuideprofession4.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_5:
                theprofession = tvGuideprofession5.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_6:
                theprofession = tvGuideprofession6.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_7:
                theprofession = tvGuideprofession7.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_8:
                theprofession = tvGuideprofession8.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_9:
                theprofession = tvGuideprofession9.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_10:
                theprofession = tvGuideprofession10.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_11:
                theprofession = tvGuideprofession11.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_12:
                theprofession = tvGuideprofession12.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_13:
                theprofession = tvGuideprofession13.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_guideprofession_14:
                // The last row, handled the same way as the other thirteen.
                theprofession = tvGuideprofession14.getText().toString();
                intent.putExtra("result", theprofession);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            // Only another view that was given this method as its listener could land here;
            // nothing is set and the screen stays open.
            default:
                break;
        }
    }
    /**
     * An inner class, not a static one, so that it can call GuideProfession.this.finish().
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Acts only on the head_leftBtn ID; a click from a view with any other ID falls to the
            // default case and does nothing.
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    // Closes without calling setResult, so the caller receives RESULT_CANCELED and
                    // no "result" extra.
                    GuideProfession.this.finish();
                    break;

                default:
                    break;
            }
        }

    }
}
