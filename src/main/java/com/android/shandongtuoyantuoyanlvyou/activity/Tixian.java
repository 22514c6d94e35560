/*
 * Lets a guide request a withdrawal to the account they type in, for up to the balance passed in
 * as the "money" extra. The amount and account are validated by checkdata, then sent with the
 * stored user id as guideId (request code 1040). When that reply arrives, the page shows a toast
 * and closes. The shown balance is only the value passed in and is not changed here.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 提现页面：导游把钱包余额提现到支付宝账号，extra "money" 为当前余额（GuideMoneyPackage传入）
 */
public class Tixian extends BaseActivity {

    private TextView tvbalance;
    private EditText etmoney;
    private EditText etaccount;
    private Button btsure;
    /**
     * Kept as text; checkdata parses it again on every submit to compare it with the requested
     * amount.
     */
    private String balance;
    private TixianHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        tvbalance = (TextView) findViewById(R.id.tv_tixian_balance);
        etmoney = (EditText) findViewById(R.id.et_tixian_money);
        etaccount = (EditText) findViewById(R.id.et_tixian_account);
        btsure = (Button) findViewById(R.id.bt_tixian_sure);
        balance = getIntent().getStringExtra("money");
        // A missing or empty extra becomes "0", so the balance still parses as a number, and any
        // positive amount is then refused as above the balance.
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        tvbalance.setText("可提现余额：" + balance + " 元");
        client = new TixianHttpClient(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("提现");
        btsure.setOnClickListener(new MyonClick());
    }

    /**
     * Checks run in order and stop at the first failure with a toast: amount empty, unparsable,
     * zero or less, above the balance, then account empty. Example with balance "100": "150" is
     * refused, while "100" and "0.5" pass on to the account check.
     */
    private boolean checkdata(String money, String account) {
        if (TextUtils.isEmpty(money)) {
            UiUtil.showShortToast(getApplicationContext(), "请输入提现金额");
            return false;
        }
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            UiUtil.showShortToast(getApplicationContext(), "请输入正确的金额");
            return false;
        }
        if (value <= 0) {
            UiUtil.showShortToast(getApplicationContext(), "请输入正确的金额");
            return false;
        }
        if (value > Double.parseDouble(balance)) {
            UiUtil.showShortToast(getApplicationContext(), "提现金额不能大于可提现余额");
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            UiUtil.showShortToast(getApplicationContext(), "请输入支付宝账号");
            return false;
        }
        return true;
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_tixian_sure:
                    String money = etmoney.getText().toString().trim();
                    String account = etaccount.getText().toString().trim();
                    if (checkdata(money, account)) {
                        client.tixian(money, account);
                        // The progress is shown only when a request was actually sent;
                        // onRequestSuccess hides it.
                        showProgressWithText(true, "正在提交，请稍候");
                    }
                    break;
            }
        }
    }

    class TixianHttpClient extends HttpRequest {

        public TixianHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void tixian(String money, String account) {
            RequestParams params = new RequestParams();
            // Sent under the key guideId but taken from the stored "userId" preference.
            params.put("guideId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
            params.put("money", money);
            params.put("account", account);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tixian", params, 1040);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1040) {
                showProgress(false);
                UiUtil.showShortToast(getApplicationContext(), "提现申请已提交");
                finish();
            }
        }
    }
}
