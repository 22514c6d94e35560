/*
 * Lets a user log in with a phone number and a one-time SMS code. Checking the toggle requests a
 * code for the number in the phone field. On success a 30-second countdown locks the toggle, and a
 * failed request unchecks it. The login button posts the number and code; a successful reply
 * stores the number, the returned password and the user id locally, then closes the screen. Both
 * requests go through the inner HTTP client, and replies are told apart by request code: 1001 for
 * the code request, 1004 for login.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.WriteinShare;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机短信验证登录
 */
public class PhoneMessageIdentification extends BaseActivity {
    @InjectView(R.id.bt_messageload_load)
    Button load;
    @InjectView(R.id.et_messageload_phone)
    EditText phone;
    @InjectView(R.id.et_messageload_yanzhengcode)
    EditText yanzhengcode;
    @InjectView(R.id.tv_messageload_return)
    TextView returnload;
    @InjectView(R.id.tgbt_messageload_getyanzhengcode)
    ToggleButton getyanzhengcode;
    /**
     * Recreated in initView on every onStart, so each return to the foreground gets a fresh timer.
     */
    private TimeCount time;
    private PhoneMessageIdentificationHttpClient client;
    /**
     * Snapshots of the two input fields, refreshed by getdatatext before each request; dataphone
     * is also what a successful login saves as the account name.
     */
    private String dataphone;
    private String datayanzhengcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_message_identification);
        ButterKnife.inject(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every onStart, not once, so the listeners, timer and client are rebuilt
        // whenever the screen comes back to the front.
        initView();
    }

    private void initView() {
        setHeadTitle("短信验证登录");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        // A total of 30000 ms with 1000 ms ticks gives the 30-second lockout, and the label steps
        // down about once per second.
        time = new TimeCount(30000, 1000);
        client = new PhoneMessageIdentificationHttpClient(this, this);
        returnload.setOnClickListener(new MyonClick());
        load.setOnClickListener(new MyonClick());
        // Only the checked state acts; unchecking, whether by a validation failure, an error or
        // the timer, passes false and does nothing here.
        getyanzhengcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getdatatext();
                    if (TextUtils.isEmpty(dataphone)) {
                        UiUtil.showLongToast(getApplicationContext(), "手机号不能为空");
                        getyanzhengcode.setChecked(false);
                    }
                    // Only a number that UiUtil.isValidMobileNo accepts is sent; anything else
                    // shows a toast and unchecks the toggle.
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

    //获取验证码请求失败执行
    @Override
    public void onRequestError(int requestCode, String errorCode, String errorInfo) {
        super.onRequestError(requestCode, errorCode, errorInfo);
        // Only a failed code request resets the toggle; a failed login, request 1004, leaves it
        // unchanged.
        if (requestCode == 1001) {
            getyanzhengcode.setChecked(false);
        }

    }

    class PhoneMessageIdentificationHttpClient extends HttpRequest {

        public PhoneMessageIdentificationHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * The phone argument is what gets posted, but the empty check uses the field text reread
         * into dataphone. From the toggle listener these are the same value, and nothing is sent
         * when that text is empty.
         */
        public void sendHttpRequest(String phone, String act) {
            RequestParams params = new RequestParams();
            getdatatext();
            if (checkphone(dataphone)) {
                params.put("phoneNum", phone);
                params.put("type", "2");
                postRequest("http://203.0.113.1:8188/phoneMobile.do?" + act, params, 1001);
            }
        }

        /**
         * Does no checks of its own; the login button calls it only after checkdata has passed.
         */
        public void sendMessageLoadHttpRequest(String phone, String yanzhengcode, String act) {
            RequestParams paramsMessageLoad = new RequestParams();
            paramsMessageLoad.put("mobile", phone);
            paramsMessageLoad.put("randomCode", yanzhengcode);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?" + act, paramsMessageLoad, 1004);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // A reply without dataInfo.password throws before anything is saved. One missing only
            // userId leaves name and password saved. In either case the exception is printed and
            // the screen stays open.
            if (requestCode == 1004) {
                try {
                     //将登录成功获取的id，账号密码保存到本地sp
                    String password = jsonObject.getJSONObject("dataInfo").getString("password");
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "name", dataphone);
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "password", password);
                    String id = jsonObject.getJSONObject("dataInfo").getString("userId");
                    WriteinShare.writeIdinLocation(getApplicationContext(), id);
                    SharedRrefsGuideUtil.putValue(getApplicationContext(),"notfirstload",true);
                    //关闭此页面
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        /*    启动验证码倒计时，时间30秒，*/
            if (requestCode == 1001) {
                UiUtil.showShortToast(getApplicationContext(), "30秒内验证码不可重复发送");
                // Each tick of the countdown makes the toggle unclickable, and onFinish makes it
                // clickable again.
                time.start();
            }

        }
    }

    //    验证码倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeping the toggle unclickable blocks a second code request until onFinish. The
            // label shows whole seconds, so 12500 ms remaining displays 12.
            getyanzhengcode.setClickable(false);
            getyanzhengcode.setText(millisUntilFinished / 1000 + "秒后");
        }

        //        倒计时完成，要执行的动作
        @Override
        public void onFinish() {
            // Unchecking fires the listener with false, which is ignored. ToggleButton.setChecked
            // also restores the on/off text in place of the countdown label.
            getyanzhengcode.setClickable(true);
            getyanzhengcode.setChecked(false);
        }
    }

    //    检查各项数据手机号、验证码是否为空
    private boolean checkdata(String phone, String yanzhengcode) {

        // Checks the phone first, so when both fields are empty only the phone message appears.
        // Returns true only when both are non-empty, and does not check the number's format.
        boolean isvalid = false;
        if (TextUtils.isEmpty(phone)) {
            UiUtil.showLongToast(getApplicationContext(), "手机号不能为空");
        } else if (TextUtils.isEmpty(yanzhengcode)) {
            UiUtil.showLongToast(getApplicationContext(), "验证码不能为空");
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    /**
     * 验证手机号是否为空
     */
    public boolean checkphone(String phone) {
        // TextUtils.isEmpty treats null and "" alike, so either gives false with a toast; any
        // other text passes.
        boolean isvalid = false;
        if (TextUtils.isEmpty(phone)) {
            UiUtil.showLongToast(getApplicationContext(), "手机号码不能为空");
        } else isvalid = true;
        return isvalid;
    }

    /**
     * 获取输入框内的文本
     */
    public void getdatatext() {
        // Both fields are always read together, so every caller refreshes both cached values.
        dataphone = phone.getText().toString();
        datayanzhengcode = yanzhengcode.getText().toString();
    }

    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The return link opens the Loading screen and closes this one.
                case R.id.tv_messageload_return:
                    startActivity(new Intent(getApplicationContext(), Loading.class));
                    finish();
                    break;
                case R.id.bt_messageload_load:
                    getdatatext();
                    if (checkdata(dataphone, datayanzhengcode)) {
                        client.sendMessageLoadHttpRequest(dataphone, datayanzhengcode, "act=userCodeLogin");
                        // The progress indicator is turned on only after checkdata passes and the
                        // login request has been posted.
                        showProgress(true);
                    }
                    break;
                // head_leftBtn is the header back button that initView gives this same listener
                // type, so it just closes the screen.
                case  R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }
}
