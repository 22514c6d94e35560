/*
 * Collects a positive thanks fee and hands it back to the calling activity as the string extra
 * "money" with RESULT_OK.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.tuoyan.baselibrary.utils.UiUtil;

/**
 * 感谢费页面：填写感谢费，以"money"返回给PublishJourney / GuidePublishCreatATeam
 */
public class TheThanksMoney extends BaseActivity {

    private EditText etmoney;
    private Button btsure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_thanks_money);
        etmoney = (EditText) findViewById(R.id.et_thethanksmoney_money);
        btsure = (Button) findViewById(R.id.bt_thethanksmoney_sure);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("感谢费");
        btsure.setOnClickListener(new MyonClick());
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty text, then text that
     * Double.parseDouble rejects, then a value of zero or less. Examples: "abc" fails parsing,
     * "0.00" parses to 0 and is rejected, and "12.5" passes.
     */
    private boolean checkdata(String money) {
        if (TextUtils.isEmpty(money)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写感谢费");
            return false;
        }
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            UiUtil.showShortToast(getApplicationContext(), "请填写正确的金额");
            return false;
        }
        if (value <= 0) {
            UiUtil.showShortToast(getApplicationContext(), "感谢费必须大于0");
            return false;
        }
        return true;
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    // The back button finishes without setResult, so the caller receives
                    // RESULT_CANCELED and no "money" extra.
                    finish();
                    break;
                case R.id.bt_thethanksmoney_sure:
                    String money = etmoney.getText().toString().trim();
                    if (checkdata(money)) {
                        Intent intent = new Intent();
                        // The trimmed text is returned as typed, not the parsed number, so "012"
                        // reaches the caller unchanged.
                        intent.putExtra("money", money);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }
}
