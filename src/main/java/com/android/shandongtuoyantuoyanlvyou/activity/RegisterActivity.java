/*
 * Runs the phone registration screen, which becomes a phone-binding screen when the launching
 * intent carries name "band". Checking the toggle reads the form and posts a code request with
 * request code 1001. On success the returned code is stored and a 30-second countdown locks the
 * toggle. The register button validates the form, compares the typed code with the stored one,
 * then posts either a register request (1000) or a bind request (200). Either success stores the
 * user id, saves the credentials, starts a login request and opens HomeActivity.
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

public class RegisterActivity extends BaseActivity {
    /*
     * 注册页面
     */

    @InjectView(R.id.bt_register_register)
    Button register;
    @InjectView(R.id.et_register_phone)
    EditText phone;
    @InjectView(R.id.et_register_yanzhengcode)
    EditText yanzhengcode;
    @InjectView(R.id.tgbt_register_getyanzhengcode)
    ToggleButton getyanzhengcode;
    @InjectView(R.id.et_register_password)
    EditText password;
    @InjectView(R.id.et_register_password2)
    EditText password2;
    @InjectView(R.id.tv_registerlower)
    TextView lower;
    private boolean IsRegister=false;
    /**
     * These four are snapshots of the inputs and are refreshed only by getdatatext. The success
     * handler also reads dataphone and datapassword to log in.
     */
    private String dataphone;
    /**
     * The server's code from the last successful 1001 response. It stays null until then, and
     * while it is null the register button asks for a new code.
     */
    private String code;
    private String datayanzhengcode;
    private String datapassword;
    private String datapassword2;
    /**
     * Rebuilt in initView on every onStart, with this activity passed as its INetResult listener.
     */
    private RegisterHttpclient client;
    /**
     * A 30 s countdown with 1 s ticks, started only after a code request succeeds.
     */
    private TimeCount time;
    /**
     * The intent extra "name": null or empty selects registration and "band" selects binding. With
     * any other value, neither the toggle nor the register button sends a request.
     */
    private String name;
    /**
     * Passed unchanged into the bind request; only read when name is "band".
     */
    String type;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        type=intent.getStringExtra("type");
        token=intent.getStringExtra("token");
    // Only the button label depends on the mode here; the header title is set in initView.
    if(!TextUtils.isEmpty(name)){
      if(name.equals("band")){
        register.setText("绑定");
      }
    }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();

    }

    /**
     * Runs on every onStart, so the listeners, client and timer are replaced each time the screen
     * becomes visible.
     */
    private void initView() {
        if(TextUtils.isEmpty(name)){
            setHeadTitle("注册");
        }
        else if(name.equals("band")){
            setHeadTitle("绑定手机");
        }
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        time = new TimeCount(30000, 1000);
        register.setOnClickListener(new MyonClick());
        client = new RegisterHttpclient(this, this);
        lower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LowerActivity.class);
                startActivity(intent);
            }
        });
        // Only a change to checked does work. Unchecking by an error, a failed check or the
        // timer's onFinish passes through without a request.
        getyanzhengcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getdatatext();
                    // Unchecks the toggle so it can be pressed again. There is no return here, so
                    // the validity check below still runs on the empty phone.
                    if (TextUtils.isEmpty(dataphone)) {
                        UiUtil.showLongToast(getApplicationContext(), "手机号不能为空");
                        getyanzhengcode.setChecked(false);
                    }
                    if (UiUtil.isValidMobileNo(dataphone)) {
                        // Registration sends type "0" and binding sends type "3"; both use
                        // act=getCode and request code 1001.
                        if (TextUtils.isEmpty(name)) {
                            client.sendHttpRequest("0", dataphone, "act=getCode");
                        } else if (name.equals("band")) {
                            client.sendHttpRequest("3", dataphone, "act=getCode");
                        }
                    } else {
                        UiUtil.showLongToast(getApplicationContext(), "请输入正确的手机号");
                        getyanzhengcode.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * The parameters shadow the EditText fields, hence this. for the views. On a mismatch both
     * fields are emptied so the user retypes both.
     */
    private boolean checkpassword(String password, String password2) {
        if (!password.equals(password2)) {
            UiUtil.showShortToast(getApplicationContext(), "两次输入的密码不一致，请重新输入密码");
            this.password.setText("");
            this.password2.setText("");
            return false;
        }
        return true;
    }

    /**
     * A failed code request (1001) unchecks the toggle so another code can be asked for. Other
     * failures get only the base handling.
     */
    @Override
    public void onRequestError(int requestCode, String errorCode, String errorInfo) {
        super.onRequestError(requestCode, errorCode, errorInfo);
        if (requestCode == 1001) {
            getyanzhengcode.setChecked(false);
        }
    }

    private void setcheckfalse() {
        getyanzhengcode.setChecked(false);
    }

    private void putCode(String code) {
        this.code = code;
    }

    /*
    <pre>
    用以判断数据是否完整
      </pre>
     * */
    public boolean checkeddata(String dataphone, String datapassword, String datayanzhengcode, String datapassword2) {
        // Checks run in this order: phone, code, password, password length, confirmation. Each
        // stops at the first failure with its own toast. A 6-character password passes because
        // only lengths under 6 are refused. Matching the two passwords is left to checkpassword.
        if ((TextUtils.isEmpty(dataphone))) {
            UiUtil.showShortToast(getApplicationContext(), "手机号码不能为空");
            return false;
        }
        if ((TextUtils.isEmpty(datayanzhengcode))) {
            UiUtil.showShortToast(getApplicationContext(), "验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(datapassword)) {
            UiUtil.showShortToast(getApplicationContext(), "密码不能为空");
            return false;
        }
        if (datapassword.length() < 6) {
            UiUtil.showShortToast(getApplicationContext(), "密码长度必须大于6位");
            return false;
        }
        if (TextUtils.isEmpty(datapassword2)) {
            UiUtil.showShortToast(getApplicationContext(), "请再次输入密码");
            return false;
        }
        return true;
    }

    /**
     * Used by sendHttpRequest to check the freshly read phone before posting.
     */
    public boolean checkphone(String dataphone) {
        if ((TextUtils.isEmpty(dataphone))) {
            UiUtil.showLongToast(getApplicationContext(), "手机号码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Reads all four inputs at once. Callers must run it before checking the data fields, or those
     * fields hold values from the previous read.
     */
    public void getdatatext() {
        dataphone = phone.getText().toString();
        datayanzhengcode = yanzhengcode.getText().toString();
        datapassword = password.getText().toString();
        datapassword2 = password2.getText().toString();
    }

    /**
     * One listener class serves both the register button and the header back button, dispatched by
     * view id.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_register_register:
                    getdatatext();
                    if (checkeddata(dataphone, datapassword, datayanzhengcode, datapassword2)) {
                        if (checkpassword(datapassword, datapassword2)) {
                            // code is set only by a successful 1001 response, so registering
                            // without first requesting a code asks for a new one.
                            if (!TextUtils.isEmpty(code)) {
                                // An exact string match: typing "4821" against a stored "4821"
                                // passes, while " 4821" with a leading space fails.
                                if ((code.equals(datayanzhengcode))) {
                                    if (TextUtils.isEmpty(name)) {
                                        client.sendHttpRegisterRequest(dataphone, datapassword, "act=register");
                                    } else if (name.equals("band")) {

                                        // Binding sends the typed code as authCode, together with
                                        // the type and token intent extras.
                                        client.sendHttpBandMessage(dataphone, datapassword, type, token, datayanzhengcode);

                                    }
                                } else {
                                    UiUtil.showLongToast(getApplicationContext(), "验证码不正确");
                                }
                            } else {
                                UiUtil.showShortToast(getApplicationContext(), "请重新获取验证码");
                            }
                        }

                    }
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    /**
     * Locks the code toggle while counting, then unlocks and unchecks it. It works on the outer
     * activity's getyanzhengcode field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Unchecking here lets the next check fire a new code request.
            getyanzhengcode.setChecked(false);
            getyanzhengcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 29999 ms left shows "29 秒后" and 1500 ms shows "1 秒后".
            getyanzhengcode.setText((millisUntilFinished / 1000) + " 秒后");
            getyanzhengcode.setClickable(false);
        }
    }

    /**
     * Each send method builds form parameters and posts them. The last postRequest argument is the
     * request code that the handlers branch on: 1001 code, 1000 register, 200 bind, 1005 login.
     */
    class RegisterHttpclient extends HttpRequest {

        public RegisterHttpclient(Context context, INetResult netResult) {
            super(context, netResult);
        }

        public void sendHttpRegisterRequest(String dataphone, String datapassword, String act) {
            RequestParams params = new RequestParams();
            params.put("account", dataphone);
            params.put("password", datapassword);
            // authCode comes from the activity field filled by getdatatext, not from a parameter.
            params.put("authCode", datayanzhengcode);
            // act is appended as the query string, for example "act=register".
            postRequest( "http://203.0.113.10:8188/phoneMobile.do?" + act, params, 1000);
        }
        public void sendHttpBandMessage(String phone,String password,String type,String token,String authCode){
            RequestParams params=new RequestParams();
            params.put("phone",phone);
            params.put("password",password);
            params.put("type",type);
            params.put("authCode",authCode);
            params.put("token",token);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=specialRegister", params, 200);
        }

        public void sendHttpRequest(String type, String phone, String act) {
            RequestParams params = new RequestParams();
            // Re-reads the form so checkphone sees the current phone; the phone parameter is still
            // what gets posted.
            getdatatext();
            if (checkphone(dataphone)) {
                params.put("phoneNum", phone);
                params.put("type", type);
                postRequest( "http://203.0.113.10:8188/phoneMobile.do?" + act, params, 1001);
            }
        }

        public void login(String name, String password) {
            RequestParams params = new RequestParams();
            params.put("act", "login");
            params.put("account", name);
            params.put("password", password);
            postRequest( "http://203.0.113.10:8188/phoneMobile.do??act=login", params, 1005);
        }

        @Override
        public void onRequestSuccess(JSONObject jo, int requestCode) throws IOException {
            // The 30 s lock starts before parsing, so the toggle stays locked even if the code
            // can't be read.
            if (requestCode == 1001) {
                try {
                    time.start();
                    UiUtil.showShortToast(getApplicationContext(), "验证码30秒内不可重复发送");
                    // dataInfo holds a JSON string, which is parsed a second time to reach
                    // randomCode.
                    putCode(new JSONObject(jo.getString("dataInfo")).getString("randomCode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The bind response keeps userId inside the dataInfo object.
            if(requestCode==200){
                try {
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "userId", jo.getJSONObject("dataInfo").getString("userId"));
                    WriteinShare.getInstance().writenotfirst(getApplicationContext(), true);
                    // Logs in with the phone and password from the last getdatatext call.
                    LoadIn(dataphone, datapassword);
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    // SINGLE_TOP together with CLEAR_TOP reuses a running HomeActivity and
                    // finishes the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }catch(JSONException e){
                    e.printStackTrace();
                    UiUtil.MyLogsmall("jsonexception e","200");
                }
            }
            if (requestCode == 1000) {
                try {
                    // The register response carries userId at the top level rather than inside
                    // dataInfo.
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "userId", jo.getString("userId"));
                    LoadIn(dataphone, datapassword);
                    WriteinShare.getInstance().writenotfirst(getApplicationContext(), true);
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }


    }
    /**
     * Does nothing unless the phone is a valid mobile number. Otherwise it sends the login request
     * (1005), shows a progress text, and saves the credentials and the writenotfirst flag.
     */
    public void LoadIn(String dataname,String datapassword){
        if (UiUtil.isValidMobileNo(dataname)) {
                client.login(dataname, datapassword);
                // write username and password
                showProgressWithText(true, "正在登陆");
                WriteinShare.getInstance().writeusps(dataname,datapassword,getApplicationContext());
                WriteinShare.getInstance().writenotfirst(getApplicationContext(), true);
        }
    }
}
