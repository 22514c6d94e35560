/*
 * Resets a forgotten password using a phone number, an SMS verification code and a new password
 * typed twice. Checking the code toggle reads the inputs, checks the phone number and posts a
 * getCode request with request code 1001. Its success starts a 30-second countdown that locks the
 * toggle, and any request error unchecks it. The reset button validates all four inputs and posts
 * a reset request with code 1002, and success on that finishes the activity. getdatatext copies
 * the inputs into the data* fields, which the listeners, the validators and the inner HTTP client
 * all read.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONObject;

public class LosePassword extends BaseActivity {

    @InjectView(R.id.bt_lost_surereset)
    Button surereset;
    @InjectView(R.id.tgbt_lost_yanzhengcode)
    ToggleButton getyanzhengcode;
    @InjectView(R.id.et_lost_phone)
    EditText phone;
    @InjectView(R.id.et_lost_newpassword)
    EditText newpassword;
    @InjectView(R.id.et_lost_yanzhengcode)
    EditText yanzhengcode;
    @InjectView(R.id.et_lost_newpassword2)
    EditText newpassword2;
    /**
     * Created in initView and started only when a code request succeeds.
     */
    private TimeCount time;
    private String dataphone;
    private String datanewpassword;
    private String datayanzhengcode;
    private String datanewpassword2;
    /**
     * Built with this activity as its INetResult callback; it handles its own successes in
     * onRequestSuccess.
     */
    LostPasswordHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_password);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every onStart, so the timer, client and listeners are rebuilt each time
        // the screen returns to the foreground.
        initView();
    }

    private void initView() {
        setHeadTitle("忘记密码");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        // 30000 ms in total with a tick every 1000 ms, so the toggle shows a falling seconds count
        // for about half a minute.
        time = new TimeCount(30000, 1000);
        client = new LostPasswordHttpClient(this, this);
        surereset.setOnClickListener(new MyonClick());
        //获取验证码操作
        getyanzhengcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the change to checked sends anything; unchecking, whether by the user or by
                // code, is ignored here.
                if (isChecked) {
                    getdatatext();
                    // No return follows this check, so the mobile-number check below still runs on
                    // the same value.
                    if (TextUtils.isEmpty(dataphone)) {
                        UiUtil.showLongToast(getApplicationContext(), "手机号不能为空");
                        // Unchecking from code calls this listener again with isChecked false,
                        // which the branch above ignores.
                        getyanzhengcode.setChecked(false);
                    }
                    // A valid number sends the request and leaves the toggle checked until
                    // onRequestError or the countdown's onFinish unchecks it.
                    if (UiUtil.isValidMobileNo(dataphone)) {
                        client.sendHttpRequest(dataphone, "act=getCode");
                    } else {
                        UiUtil.showLongToast(getApplicationContext(), "请输入正确的手机号");
                        getyanzhengcode.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * 获取输入框中的数据
     */
    private void getdatatext() {
        // getText().toString() never yields null, so the validators can call equals and length on
        // these strings directly.
        dataphone = phone.getText().toString();
        datanewpassword = newpassword.getText().toString();
        datayanzhengcode = yanzhengcode.getText().toString();
        datanewpassword2 = newpassword2.getText().toString();
    }

    /**
     * Locks the code toggle between sends. It touches getyanzhengcode, so it relies on the views
     * still being bound when it ticks or finishes.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the toggle clickable and unchecked again, so the user can request a new code.
            getyanzhengcode.setClickable(true);
            getyanzhengcode.setChecked(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Integer division truncates the remaining time; for example, 29850 ms shows "29秒后".
            getyanzhengcode.setText(millisUntilFinished / 1000 + "秒后");
            // Resetting clickable on every tick keeps the toggle locked for the whole countdown.
            getyanzhengcode.setClickable(false);
        }
    }

    /**
     * 按键响应
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Serves both the header back button and the reset button, dispatching on the clicked
            // view's id.
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_lost_surereset:
                    // Re-reads the inputs, because the user may have edited them since the code
                    // was requested.
                    getdatatext();
                    // Emptiness and length are checked first, then the two passwords must match;
                    // only when both pass is the request sent.
                    if (checkdata(dataphone, datanewpassword, datayanzhengcode, datanewpassword2)) {
                        if (checkpassword(datanewpassword, datanewpassword2)) {
                            client.requestlosepasswordhttpclient(dataphone, datanewpassword,
                                    datayanzhengcode, "act=userRetrievePassword");
                        }
                    }

                    break;
            }
        }

    }

    /**
     * 失败后取消点击验证码效果
     */
    @Override
    public void onRequestError(int requestCode, String errorNo, String strMsg) {
        // Runs for any failed request, the reset request included; unchecking the toggle allows a
        // new code request.
        super.onRequestError(requestCode, errorNo, strMsg);
        getyanzhengcode.setChecked(false);
    }

    /**
     * 验证两次输入的密码是否一致
     */
    private boolean checkpassword(String datanewpassword, String datanewpassword2) {
        boolean isvalid = true;
        // On a mismatch both password boxes are cleared, so the user has to type them both again.
        if (!datanewpassword.equals(datanewpassword2)) {
            UiUtil.showShortToast(getApplicationContext(), "两次输入的密码不一致，请重新输入密码");
            newpassword.setText("");
            newpassword2.setText("");
            isvalid = false;
        }
        return isvalid;
    }

    /**
     * 验证输入的数据是否有空
     */
    private boolean checkdata(String phone, String password, String yanzhengcode,
                              String datanewpassword2) {
        // The checks run in a fixed order and only the first failure is shown. For example, a
        // filled phone with an empty code toasts "验证码不能为空" and returns false without checking the
        // passwords.
        boolean isvalid = false;
        if (TextUtils.isEmpty(phone)) {
            UiUtil.showShortToast(getApplicationContext(), "手机号码不能为空");
        } else if (TextUtils.isEmpty(yanzhengcode)) {
            UiUtil.showShortToast(getApplicationContext(), "验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            UiUtil.showShortToast(getApplicationContext(), "密码不能为空");
        } else if (password.length() < 6) {
            UiUtil.showShortToast(getApplicationContext(), "密码长度必须大于6位");
        } else if (TextUtils.isEmpty(datanewpassword2)) {
            UiUtil.showShortToast(getApplicationContext(), "请再次输入密码");
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    /**
     * Tests only that the number is non-empty; sendHttpRequest uses it as a second guard before
     * posting.
     */
    public boolean checkphone(String phone) {
        boolean isvalid = true;
        if (TextUtils.isEmpty(phone)) {
            UiUtil.showLongToast(getApplicationContext(), "手机号码不能为空");
            isvalid = false;
        }
        return isvalid;
    }

    /**
     * 向服务器发送请求
     */
    class LostPasswordHttpClient extends HttpRequest {

        /**
         * The callback passed in is the activity, which receives request errors through its
         * onRequestError override.
         */
        public LostPasswordHttpClient(Context context, INetResult callBack) {
            super(context, callBack);
        }

        /**
         * 发送重置密码的请求
         */

        public void requestlosepasswordhttpclient(String phone, String newpassword,
                                                  String yanzhengcode, String requestname) {
            // The reset body carries mobile, newPassword and code. Request code 1002 lets
            // onRequestSuccess tell this reply apart from a code request.
            RequestParams param = new RequestParams();
            param.put("mobile", phone);
            param.put("newPassword", newpassword);
            param.put("code", yanzhengcode);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?" + requestname, param, 1002);
            // Shows the activity's progress indicator once the reset request has been posted.
            LosePassword.this.showProgress(true);
        }

        /**
         * 点击获取验证码后，发送的请求
         */
        public void sendHttpRequest(String phone, String requestname) {
            RequestParams params = new RequestParams();
            // Refreshes dataphone for checkphone, while phoneNum is taken from the argument; the
            // toggle listener passes dataphone, so both hold the same value.
            getdatatext();
            if (checkphone(dataphone)) {
                params.put("phoneNum", phone);
                params.put("type", "1");
                postRequest("http://203.0.113.1:8188/phoneMobile.do?" + requestname, params, 1001);
            }
        }

        /**
         * 请求成功后响应的操作
         */
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // 1001 starts the countdown, 1002 reports success and closes the screen, and any other
            // code is ignored.
            if (requestCode == 1001) {
                time.start();
                UiUtil.showShortToast(LosePassword.this.getApplicationContext(), "验证码30秒内不可重复发送");
            }
            if (requestCode == 1002) {
                UiUtil.showShortToast(LosePassword.this.getApplicationContext(), "重置成功");
                LosePassword.this.finish();
            }
        }

    }

}
