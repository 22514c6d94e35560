/*
 * Login screen that signs a user in either with a phone number and password or through a WeChat or
 * QQ authorization from the UMeng share API. Clicks go through MyonClick, which reads the fields,
 * validates them and asks the nested LoadHttpClient to post a password login (request code 1031)
 * or a binding check with type and openId (request code 100). Both success paths in
 * onRequestSuccess store the account, user id and user entity through WriteinShare, set the
 * notfirstload flag and finish the activity. A binding check that fails with error 006 opens
 * RegisterActivity with type and openId instead, so both fields must be set before CheckIsband is
 * called.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 *
 */
public class Loading extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Created in initView, which runs on every onStart, so a new client replaces this one each
     * time the activity becomes visible.
     */
    private LoadHttpClient client;
    /**
     * 第三方登录
     */
    private UMShareAPI mShareAPI;
    /**
     * Login type codes sent to the server as decimal strings in type; for example LOGIN_TYPE_QQ
     * becomes "1".
     */
    public static final int LOGIN_TYPE_SYS = 0;
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WEIXIN = 2;
    /**
     * 1表示qq  2表示微信登陆
     */
    private String type;
    /**
     * openid
     */
    private String openId;
    /**
     * Taken from the persontag intent extra in initView, 0 when the extra is absent.
     */
    private int PersonTag;
    @InjectView(R.id.bt_load_load)
    Button load;
    @InjectView(R.id.cv_loadtengxun)
    CircleImageView loadtengxun;
    @InjectView(R.id.cv_loadweixin)
    CircleImageView loadweixin;
    @InjectView(R.id.iv_load_headpicture)
    CircleImageView headpicture;
    @InjectView(R.id.et_loadname)
    EditText name;
    @InjectView(R.id.et_load_password)
    EditText password;
    @InjectView(R.id.tv_load_lostpassword)
    TextView lostpassword;
    @InjectView(R.id.tv_load_messageload)
    TextView messageload;
    @InjectView(R.id.rb_load_seepassword)
    CheckBox seepassword;
    /**
     * 判断第一次登陆
     */
    private boolean IsNotFirstLoad = true;
    /**
     * Hold the text captured by puttextdata at the last login tap; the 1031 success handler stores
     * these values, not what the fields contain at response time.
     */
    private String dataname;
    private String datapassword;
//    微信和QQ第三方登录回调
    private UMAuthListener umAuthListener=new UMAuthListener() {
        // Only WEIXIN and QQ are handled; for any other platform the progress is hidden and
        // nothing else happens. Each branch sets openId and type before CheckIsband, because
        // onRequestError reads them later to start registration.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            showProgress(false);
            UiUtil.MyLogsmall("platform",platform.toString());
            //微信登陆
            if (platform == SHARE_MEDIA.WEIXIN) {
                UiUtil.showShortToast(Loading.this, "微信登录成功");
                UiUtil.MyLogsmall("openid","success");
                // openId is null when the returned map has no openid entry.
                openId = data.get("openid");
                System.out.println("通过Map.entrySet使用iterator遍历key和value：");
                // Prints only the keys of the authorization map to standard output, which shows
                // which entries the platform returned.
                Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    System.out.println("key= " + entry.getKey());
                }
                // type becomes "2" for WeChat.
                type = LOGIN_TYPE_WEIXIN + "";
                client.CheckIsband(type, openId);
                showProgressWithText(true,"正在登录...");
            }
            //qq 登陆
            if (platform == SHARE_MEDIA.QQ) {
                // For QQ the access_token value is sent as the token in place of an openid, with
                // type "1".
                UiUtil.showShortToast(Loading.this, "QQ登陆成功");
                //qq的token相当于openid
                openId = data.get("access_token");
                // qq登陆成功后把openid，和type（1对应的qq）判断是否登陆过。
                type = LOGIN_TYPE_QQ + "";
                // 首先关联验证
                client.CheckIsband(type, openId);
                showProgressWithText(true,"正在登录...");
            }
        }

        // Authorization failure and cancellation both hide the progress shown when the WeChat or
        // QQ click started authorization.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            showProgress(false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            showProgress(false);
        }
    } ;
    /**
     * Request code 100 is the binding check; error code 006 from it starts RegisterActivity with
     * name "band" plus the stored type and token, so the third-party account can be registered.
     * Any other error gets only the base handling.
     */
    @Override
    public void onRequestError(int requestCode, String errorCode, String errorInfo) {
        super.onRequestError(requestCode, errorCode, errorInfo);
        if (requestCode==100&&errorCode.equals("006")){
            Intent intent=new Intent(this,RegisterActivity.class);
            intent.putExtra("name","band");
            intent.putExtra("type",type);
            intent.putExtra("token",openId);
            startActivity(intent);
        }
    }

    /**
     * Forwards the result to mShareAPI so the SDK can deliver the WeChat or QQ authorization
     * outcome to umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_tourst_load);
        ButterKnife.inject(this);
        //第三方登录SDK初始化
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }
    /**
     * Header buttons use MyonClick as well; onClick tells them apart by head_leftBtn and
     * head_rightText.
     */
    private void initView() {
        setHeadTitle("登录");
        setHeadLeftBtn(R.drawable.close,new MyonClick());
        setHeadRightText("注册",new MyonClick());
        //网络请求客户端
        client=new LoadHttpClient(this,this);
        //监听事件
        headpicture.setOnClickListener(new MyonClick());
        loadweixin.setOnClickListener(new MyonClick());
        loadtengxun.setOnClickListener(new MyonClick());
        load.setOnClickListener(new MyonClick());
        lostpassword.setOnClickListener(new MyonClick());
        messageload.setOnClickListener(new MyonClick());
        seepassword.setOnCheckedChangeListener(this);
        PersonTag=getIntent().getIntExtra("persontag",0);
    }
    /**
     * Checked shows the password as plain text, unchecked masks it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                 password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                 password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
    }
    /**
    * 设置请求类
    */
    class LoadHttpClient extends HttpRequest{
        public LoadHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }
        /**
         * Password login; its success comes back to onRequestSuccess with request code 1031.
         */
        public void login(String name,String password){
            RequestParams requestParams=new RequestParams();
            requestParams.add("account",name);
            requestParams.add("password",password);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=login",requestParams,1031);
        }
        /**
         * Binding check for a third-party login; its success or failure comes back with request
         * code 100.
         */
        public void CheckIsband(String type,String token){
            RequestParams requestParams=new RequestParams();
            requestParams.add("type",type);
            requestParams.add("token",token);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=specialLogin",requestParams,100);
        }
        /**
         * Both codes read dataInfo; a missing key raises JSONException, which is only printed, so
         * the activity stays open and only the writes made before the failing key are kept.
         */
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode==1031){
                try {
                    // For a password login the stored account and password are the ones typed,
                    // captured by puttextdata.
                    WriteinShare.getInstance().writeusps(dataname, datapassword, getApplicationContext());
                    WriteinShare.getInstance().writenotfirst(getApplicationContext(),true);
                    WriteinShare.writeIdinLocation(getApplicationContext(),jsonObject.getJSONObject("dataInfo").getString("userId"));
                    //把对象实体保存到sharepreference
                    WriteinShare.getInstance().puttUserEntity(jsonObject);
                    //标记已经登录过
                    SharedRrefsGuideUtil.putValue(getApplicationContext(),"notfirstload",true);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode==100){
                try {
                    JSONObject object=jsonObject.getJSONObject("dataInfo");
                    // For a third-party login the user typed nothing, so the phone number and
                    // password come from the server's dataInfo.
                    WriteinShare.getInstance().writeusps(object.getString("mobilePhone"), object.getString("password"), getApplicationContext());
                    WriteinShare.getInstance().writenotfirst(getApplicationContext(),true);
                    WriteinShare.writeIdinLocation(getApplicationContext(),jsonObject.getJSONObject("dataInfo").getString("userId"));
                    //把对象实体保存到sharepreference
                    WriteinShare.getInstance().puttUserEntity(jsonObject);
                    //标记已经登录过
                    SharedRrefsGuideUtil.putValue(getApplicationContext(),"notfirstload",true);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 点击事件监听
     */
    public class MyonClick implements View.OnClickListener{
        /**
         * Dispatches by view id; ids not listed here are ignored.
         */
        @Override
        public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_load_load:
                // Must run first so dataname and datapassword reflect the current field contents
                // before they are validated.
                puttextdata();
                if (UiUtil.isValidMobileNo(dataname)) {
                    // checkInput shows a toast for the first rule that fails and returns false, so
                    // no request is sent in that case.
                    if (checkInput(dataname, datapassword) && UiUtil.isValidMobileNo(dataname)) {
                        client.login(name.getText().toString(), password.getText().toString());
                        showProgressWithText(true, "正在登录");
                    }
                } else {
                    UiUtil.showShortToast(getApplicationContext(), "请输入正确的手机号");
                    // An invalid phone number clears the name field after the toast.
                    name.setText("");
                }
                break;
            // SMS login opens its own screen and closes this one.
            case R.id.tv_load_messageload:
                //短信登陆
                startActivity(new Intent(Loading.this,PhoneMessageIdentification.class));
                finish();
                break;
            case R.id.tv_load_lostpassword:
                //忘记密码
                startActivity(new Intent(Loading.this,LosePassword.class));
                break;
            case R.id.cv_loadweixin:
                // The progress shown here is hidden again in the onComplete, onError or onCancel
                // callback of umAuthListener.
                showProgressWithText(true, "正在启动微信，请稍候");
                mShareAPI.doOauthVerify(Loading.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.cv_loadtengxun:
                // QQ authorization starts only when isInstall reports QQ as installed; otherwise
                // only a toast is shown.
                if (mShareAPI.isInstall(Loading.this,SHARE_MEDIA.QQ)) {
                    showProgressWithText(true, "正在启动QQ，请稍候");
                    mShareAPI.doOauthVerify(Loading.this, SHARE_MEDIA.QQ, umAuthListener);
                }else {
                    UiUtil.showShortToast(getApplication(),"您的手机没有安装QQ");
                }
                break;
            case R.id.head_leftBtn:
                finish();
                break;
            // Registration replaces this screen, which is finished after RegisterActivity starts.
            case R.id.head_rightText:
                Intent intent=new Intent(getApplicationContext(),RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }
    }
    private void puttextdata() {
        //获取手机号和密码
        dataname = name.getText().toString();
        datapassword = password.getText().toString();
    }
    /**
     * Rules are checked in order: empty phone, empty password, then password length. For example
     * "12345" fails with a toast and returns false, while a six-character password passes.
     */
    private boolean checkInput(String mobliephone, String password) {
        if (TextUtils.isEmpty(mobliephone)) {
            UiUtil.showLongToast(getApplicationContext(), "手机号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            UiUtil.showLongToast(getApplicationContext(), "密码不能为空");
        } else if (password.length() < 6) {
            UiUtil.showShortToast(getApplicationContext(), "密码长度必须大于6位");
        } else {
            return true;
        }
        return false;
    }
}
