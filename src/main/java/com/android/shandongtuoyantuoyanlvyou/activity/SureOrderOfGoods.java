/*
 * Shows the confirm-order screen for a guided trip and drives payment through Alipay or WeChat
 * Pay. onCreate reads a type extra: type 2 loads an existing order by orderId, and type 1 loads
 * trip details by tripId. Either response fills the views and sets orginMoney and money. Choosing
 * a coupon returns through onActivityResult, which puts the discounted amount in moneys. On
 * confirm, checkdata records the payment choice. Type 1 first posts request 1025 and then the
 * payment record, while type 2 posts the payment record directly. Code 1027 then fetches payment
 * settings (1037), and startpaymode launches the chosen payment. Every response arrives in one
 * onRequestSuccess, routed by request code. Success opens AfterOrderofGoods, and failure restores
 * the original price.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.alipay.AlipayUtil;
import com.android.shandongtuoyantuoyanlvyou.alipay.PayResult;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideListItemParticularsEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.PayNeedEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.SureOrderOfGoodsEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.wxapi.WXPayEntryActivity;
import com.android.shandongtuoyantuoyanlvyou.wxapi.WXPayResultListener;
import com.android.shandongtuoyantuoyanlvyou.wxapi.WxPayUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.Arith;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认支付页面
 */

public class SureOrderOfGoods extends BaseActivity implements WXPayResultListener {

    /**
     * These fields are filled by the generated SureOrderOfGoods$$ViewInjector when
     * ButterKnife.inject runs in onCreate, so they are null before that call.
     */
    @InjectView(R.id.head_leftBtn)
    ImageView headLeftBtn;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.head_rightBtn)
    ImageView headRightBtn;
    @InjectView(R.id.head_rightText)
    TextView headRightText;
    @InjectView(R.id.sureorderofgoods_code)
    TextView sureorderofgoodsCode;
    @InjectView(R.id.civ_sureorderofgoods_headpic)
    CircleImageView civSureorderofgoodsHeadpic;
    @InjectView(R.id.tv_sureorderofgoods_guidename)
    TextView tvSureorderofgoodsGuidename;
    @InjectView(R.id.tv_sureorderofgoods_place)
    TextView tvSureorderofgoodsPlace;
    @InjectView(R.id.tv_sureorderofgoods_joureytime)
    TextView tvSureorderofgoodsJoureytime;
    @InjectView(R.id.tv_guidelistitemparticular_personnumber)
    TextView tvGuidelistitemparticularPersonnumber;
    @InjectView(R.id.iv_sureorderofgoods_phone)
    ImageView ivSureorderofgoodsPhone;
    @InjectView(R.id.tv_sureorderofgoods_time)
    TextView tvSureorderofgoodsTime;
    @InjectView(R.id.rl_sureorderofgoods_toselectyouhuiquan)
    RelativeLayout rlSureorderofgoodsToselectyouhuiquan;
    @InjectView(R.id.cb_sureorderofgoods_zhifubao)
    CheckBox cbSureorderofgoodsZhifubao;
    @InjectView(R.id.cb_sureorderofgoods_weixin)
    CheckBox cbSureorderofgoodsWeixin;
    @InjectView(R.id.tv_sureorderofgoods)
    TextView tvSureorderofgoods;
    @InjectView(R.id.bt_sureorderofgoods_suredownorder)
    Button suredownorder;
    @InjectView(R.id.tv_sureorderofgoods_youhuimoney)
    TextView tvyouhuimoney;

    /**
     * Holds the launching intent so the confirm handler can read orderCode from it again at click
     * time.
     */
    Intent intent;
    /**
     * Order code sent with every payment call. Type 1 takes it from the intent, and type 2 takes
     * it from the 1026 response.
     */
    String orderCode;
    SureOrderOfGoodsHttpClient client;
    /**
     * Amount that is actually submitted. It starts equal to orginMoney and is replaced by moneys
     * on confirm when a coupon discount exists.
     */
    double money;
    /**
     * Discounted amount computed when a coupon is chosen. It stays 0 until onActivityResult runs,
     * and the confirm handler uses it only when it is non-zero.
     */
    double moneys;
    /**
     * Coupon amount as a string. Whether it is empty decides between putMessageUp, which sends a
     * coupon id, and putMessageUpWithoutYouhuiquan.
     */
    private String Youhuimoney;
    private GuideListItemParticularsEntity particularbase;
    private Gson gson;
    private SureOrderOfGoodsEntity orderofgoods;
    String createtime;
    private String orderId;
    private AlipayUtil alipayUtil;
    private String youhuiquanId = "";
    private String place;
    private WxPayUtil weixinpayutil;
    private IWXAPI wapi;
    private PayReq req;
    private int youhuiquannum = 0;
    private String orderId1;
    /**
     * Payment method: 0 means none chosen yet, otherwise PAYFORZHIFUBAO (1) or PAYFORWEIXIN (2),
     * as set by checkdata and read by startpaymode.
     */
    private int paymoneytype = 0 ;
    private String phone;
    /**
     * Undiscounted price from the server. Every failure and cancel path copies it back into money
     * and redisplays it.
     */
    double orginMoney;
    private double frontyouhuimoney;
    private String tripId;
    private String guideId;
    private final int PAYFORZHIFUBAO = 1;
    private final int PAYFORWEIXIN = 2;
    private double moneyPayOnline;
    /**
     * Launch mode from the intent: 1 starts from trip details, and 2 reopens an existing order.
     * Any other value loads nothing in onCreate.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order_of_goods);
        ButterKnife.inject(this);
        // The WeChat API object must be registered before wapi.sendReq can open WeChat for the
        // 1038 response.
        wapi = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID", true);
        wapi.registerApp("YOUR_WECHAT_APP_ID");
        intent = getIntent();
        // Registers this activity with WXPayEntryActivity through a static setter, so WeChat
        // payment outcomes reach onWXPayResult.
        WXPayEntryActivity.setPayResultListener(this);
        type = intent.getIntExtra("type", 0);
        client = new SureOrderOfGoodsHttpClient(this, this);
        // Each branch starts the request whose response fills the views: 1026 leads to
        // putdatatoweiget, and 1022 leads to putdatatoweigets.
        if (type == 2) {
            orderId = intent.getStringExtra("orderId");
            client.getOrderMessage(orderId);
        } else if (type == 1) {
            tripId = intent.getStringExtra("tripId");
            orderCode = intent.getStringExtra("orderCode");
            createtime = intent.getStringExtra("createtime");
            client.getBaseData(tripId);
            UiUtil.MyLogsmall("getbasedata","succeed+1");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the header and the listeners are attached again each time the
        // screen becomes visible.
        initView();
        showProgress(false);
    }

    private void initView() {


        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("确认订单");

        suredownorder.setOnClickListener(new MyonClick());
        rlSureorderofgoodsToselectyouhuiquan.setOnClickListener(new MyonClick());

        // The two checkboxes exclude each other: checking one unchecks the other. Unchecking one
        // leaves both clear, which checkdata catches.
        cbSureorderofgoodsWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbSureorderofgoodsZhifubao.setChecked(false);
                }
            }
        });
        cbSureorderofgoodsZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    cbSureorderofgoodsWeixin.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // moneys is reset from money before a coupon is applied. While money still holds the
        // original price, picking another coupon replaces the earlier discount instead of stacking
        // on it.
        moneys = money;
        frontyouhuimoney = moneys;
        // Request code 100 matches the coupon picker opened from MyMoneyPackage. A null result,
        // such as backing out, changes nothing beyond the reset above.
        if(requestCode==100){
            if(data!=null){
                Youhuimoney = data.getStringExtra("money");
                tvyouhuimoney.setText("- "+Youhuimoney);
                youhuiquanId = data.getStringExtra("couponId");
                if(!TextUtils.isEmpty(Youhuimoney)){
                    if(TextUtils.isEmpty(Youhuimoney)){
                        moneys = money;
                    }else {
                        // Arith.sub avoids raw double subtraction. Example: money 300.0 with
                        // coupon "50" gives moneys 250.0, shown as "250.0". Double.valueOf throws
                        // NumberFormatException if the returned amount is not numeric.
                        moneys = Arith.sub(moneys,Double.valueOf(Youhuimoney));
                    }
                    tvSureorderofgoods.setText(String.valueOf(moneys));
                }
            }
        }
    }

    /**
     * Each method posts form parameters to one endpoint with its own request code, and the
     * response comes back to onRequestSuccess under that code.
     */
    class SureOrderOfGoodsHttpClient extends HttpRequest {

        public SureOrderOfGoodsHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void getOrderMessage(String orderId) {
            RequestParams params = new RequestParams();
            params.add("orderId", orderId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=confirmOrder", params, 1026);
        }

        /**
         * Uses the activity's orderCode and createtime fields, plus the userId stored in shared
         * preferences, with an empty string when none is stored. Its reply is handled under code
         * 1025.
         */
        public void getSureOrderofGoods(String money,String tripId) {
            RequestParams params = new RequestParams();
            params.add("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
            params.add("money",money);
            params.add("tripId", tripId);
            params.add("orderCode",orderCode);
            params.add("createtime",createtime);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=Payatonce", params, 1025);
        }

        /**
         * Uses the same endpoint and code 1027 as putMessageUpWithoutYouhuiquan. The only
         * difference is the extra couponId parameter.
         */
        public void putMessageUp(double money, String orderCode, String couponId,String payment) {
            RequestParams params = new RequestParams();
            params.put("orderCode", orderCode);
            params.put("couponId", couponId);
            params.put("payment", payment);
            params.put("money",money);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=paymentOrder", params, 1027);
        }

        public void putMessageUpWithoutYouhuiquan(double money , String orderCode,String payment){
            RequestParams params = new RequestParams();
            params.put("orderCode", orderCode);
            params.put("payment", payment);
            params.put("money",money);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=paymentOrder", params, 1027);
        }

        /**
         * Sends the activity's orderId field. The 1037 reply carries the payment settings that
         * startpaymode needs.
         */
        public void getinstanceforPay() {
            RequestParams params = new RequestParams();
            params.put("orderId",orderId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=advList", params, 1037);
        }

        /**
         * Asks the server for signed WeChat payment fields. The 1038 handler turns them into a
         * PayReq.
         */
        public void GetReq(double money,String userId,String orderCode) {
            RequestParams params = new RequestParams();
            params.put("userId",userId);
            params.put("money",money);
            params.put("orderCode",orderCode);

            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=wxPay",params,1038);
        }

        public void getBaseData(String tripId){
            RequestParams params = new RequestParams();
            params.add("tripId",tripId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=daoyouView", params, 1022);
        }


        public void guidescrape(String guideId){
            RequestParams params = new RequestParams();
            params.add("tripId",tripId);
            params.add("guideId",guideId);
            params.add("money",String.valueOf(money));
            params.add("createtime",createtime);
            params.add("orderCode",orderCode);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=singleOrder",params,800);
        }
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1026) {
                gson = new Gson();
                try {
                    // Keeps the server's order code so that later payment calls use it. Only type
                    // 2 fills the views from this entity.
                    orderofgoods = gson.fromJson(jsonObject.getString("dataInfo"), SureOrderOfGoodsEntity.class);
                    orderCode = orderofgoods.getOrderCode();
                    UiUtil.MyLogsmall("orderofgoods",orderofgoods.toString());
                    if(type==2){
                        putdatatoweiget(orderofgoods);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // For type 1, a non-positive money aborts with a toast. Otherwise payment is submitted
            // with or without a coupon, depending on Youhuimoney.
            if(requestCode == 800){
                UiUtil.MyLogsmall("800","isused");
                if (type == 1) {
                    if (money <= 0) {
                        UiUtil.MyLogsmall("money",String.valueOf(money));
                        showProgress(false);
                        money = orderofgoods.getMoney();
                        tvyouhuimoney.setText("");
                        tvSureorderofgoods.setText("money");
                        UiUtil.showShortToast(getApplicationContext(), "价格参数错误，请联系客服人员");

                    } else {
                        showProgress(true);
                        if(TextUtils.isEmpty(Youhuimoney)){
                            client.putMessageUpWithoutYouhuiquan(money, orderCode,String.valueOf(paymoneytype));
                        }else {
                            client.putMessageUp(money, orderCode, youhuiquanId, String.valueOf(paymoneytype));
                        }
                    }

                }
            }
            //获取支付价格 和优惠券返回来的信息
            if (requestCode == 1027) {
                // Recording the payment only leads to fetching the payment settings. The actual
                // payment starts after the 1037 reply.
                client.getinstanceforPay();
                UiUtil.MyLogsmall("tag","9");
            }
            if (requestCode == 1025) {
                UiUtil.MyLogsmall("tag","6");
                try {
                    // When succeed equals "001", the discount is dropped and the original price is
                    // shown again. Any other value continues to payment using money.
                    if (jsonObject.getString("succeed").equals("001")) {
                        UiUtil.MyLogsmall("tag","6.1");
                        UiUtil.MyLogsmall("succeed",jsonObject.getString("succeed").toString());
                        UiUtil.MyLogsmall("tag","6.2");
                        money = orginMoney;
                        tvyouhuimoney.setText("");
                        tvSureorderofgoods.setText(String.valueOf(money));

                    } else {
                        UiUtil.MyLogsmall("tag","6.3");
                        // Reading orderId throws JSONException if the key is missing, which skips
                        // the payment submission below.
                        orderId1 = jsonObject.getString("orderId");
                        if (type == 1) {
                            UiUtil.MyLogsmall("tag","6.4");
                            if (money <= 0) {
                                UiUtil.MyLogsmall("tag","6.5");
                                UiUtil.MyLogsmall("money",String.valueOf(money));
                                UiUtil.showShortToast(getApplicationContext(), "价格参数错误，请联系客服人员");

                            } else {
                                UiUtil.MyLogsmall("tag","6.6");
                                if(TextUtils.isEmpty(Youhuimoney)){
                                    UiUtil.MyLogsmall("tag","7");
                                    client.putMessageUpWithoutYouhuiquan(money, orderCode,String.valueOf(paymoneytype));
                                    UiUtil.MyLogsmall("tag","6.7");
                                }else {
                                    UiUtil.MyLogsmall("tag","8");
                                    client.putMessageUp(money, orderCode, youhuiquanId, String.valueOf(paymoneytype));
                                    UiUtil.MyLogsmall("tag","6.8");
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    UiUtil.MyLogsmall("tag","6.9");
                    e.printStackTrace();
                }
            }
            if (requestCode == 1022) {
                UiUtil.MyLogsmall("tag","2");
                gson = new Gson();
                try {
                    // Trip details come back under dataInfo and are shown by putdatatoweigets,
                    // which also sets the prices.
                    particularbase = gson.fromJson(jsonObject.getString("dataInfo"), GuideListItemParticularsEntity.class);
                    putdatatoweigets(particularbase);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if(requestCode == 1037){
                UiUtil.MyLogsmall("tag","10");
                UiUtil.MyLogsmall("act=paygetinstance",jsonObject.toString());
                gson = new Gson();
                try {
                    PayNeedEntity payneed = gson.fromJson(jsonObject.getString("dataInfo"), PayNeedEntity.class);
                    UiUtil.MyLogsmall("payneed", payneed.toString());
                    startpaymode(payneed);
                    UiUtil.MyLogsmall("tag","11");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(requestCode==1038){
                UiUtil.MyLogsmall("weixin", jsonObject.toString());
                UiUtil.MyLogsmall("tag","16");
                try {
                    // Every WeChat field is read from the wxpMap object. Any missing key throws
                    // JSONException, so nothing is sent to WeChat.
                    JSONObject weiNode = jsonObject.getJSONObject("wxpMap");
                    req = new PayReq();

                    req.appId = weiNode.getString("appid");
                    req.partnerId = weiNode.getString("partnerid");
                    req.prepayId = weiNode.getString("prepayid");
                    req.nonceStr = weiNode.getString("noncestr");
                    req.timeStamp = weiNode.getString("timestamp");
                    req.packageValue = weiNode.getString("packageValue");
                    req.sign = weiNode.getString("sign");
                    UiUtil.MyLogsmall("tag","17"+jsonObject.toString());
                    if(req==null){
                        UiUtil.showShortToast(getApplicationContext(),"微信支付有误,请重试");
                        money = orginMoney;
                        tvyouhuimoney.setText("");
                        tvSureorderofgoods.setText(String.valueOf(money));
                    }else{
                        wapi.sendReq(req);//发送请求，微信界面跳出，支付完成后回调到WXPayResultListener回调接口
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_sureorderofgoods_suredownorder:
                    // The order code is re-read from the intent here, which is where type 1
                    // receives it.
                    orderCode = intent.getStringExtra("orderCode");
                    if (type == 1) {
                        UiUtil.MyLogsmall("tag","5");
                        if(checkdata()==true){
                            // Applies a chosen coupon. Example: moneys 250.0 replaces money 300.0,
                            // so 250.0 is sent. When moneys is 0, the original price is kept.
                            if(moneys!=0) {
                                money = moneys;
                            }
                            showProgress(true);
                            // Type 1 must first post Payatonce (1025), and its reply then submits
                            // the payment record.
                            client.getSureOrderofGoods(String.valueOf(money),tripId);
                        }
                    } else if (type == 2) {
                        if(checkdata()==true){
                            if(moneys!=0) {
                                money = moneys;
                            }
                            showProgress(true);
                            // Type 2 skips 1025 and submits the payment record directly, refusing
                            // with a toast when the amount is zero or negative.
                            if (money <= 0) {
                                UiUtil.MyLogsmall("money",String.valueOf(money));
                                UiUtil.showShortToast(getApplicationContext(), "价格参数错误，请联系客服人员");
                            } else {
                                showProgressWithText(true,"请稍候，正在启动..");
                                if(TextUtils.isEmpty(Youhuimoney)){
                                    client.putMessageUpWithoutYouhuiquan(money, orderCode,String.valueOf(paymoneytype));
                                }else {
                                    client.putMessageUp(money, orderCode, youhuiquanId, String.valueOf(paymoneytype));
                                }
                            }

                        }
                    }

                    break;
                case R.id.rl_sureorderofgoods_toselectyouhuiquan:
                    // Opens the coupon picker with type 1. Its result comes back to
                    // onActivityResult under request code 100.
                    Intent Youhuiquans = new Intent(getApplicationContext(), MyMoneyPackage.class);
                    Youhuiquans.putExtra("type", 1);
                    startActivityForResult(Youhuiquans, 100);
                    break;
            }
        }
    }
    /**
     * Returns true once a payment method is known. WeChat is checked first. paymoneytype is never
     * cleared here, so after one valid choice, unchecking both boxes later still passes with the
     * earlier method.
     */
    private boolean checkdata(){
        boolean flag = false;
        if(cbSureorderofgoodsWeixin.isChecked()){
            paymoneytype = PAYFORWEIXIN;
        }else if(cbSureorderofgoodsZhifubao.isChecked()){
            paymoneytype = PAYFORZHIFUBAO;
        }
        if(paymoneytype==0){
            UiUtil.showShortToast(getApplicationContext(),"请选择支付方式");
            showProgress(false);
        }else{
            flag = true;
        }
        return flag;
    }

    @Override
    public void onWXPayResult(int result) {
        // WeChat reports 0 for success. Type 1 passes the place and orderCode fields on, while
        // type 2 takes both from the loaded order entity.
        if(result==0){
            UiUtil.showShortToast(getApplicationContext(),"支付成功");
            Intent intent = new Intent(getApplicationContext(),AfterOrderofGoods.class);
            showProgress(false);
            if(type==1){
                intent.putExtra("place",place);
                intent.putExtra("orderCode",orderCode);
            }else{
                intent.putExtra("place",orderofgoods.getReleaseName());
                intent.putExtra("orderCode",orderofgoods.getOrderCode());
            }
            startActivity(intent);
            finish();
        }else{
            // Any non-zero result is treated as cancelled. The price goes back to orginMoney and
            // the coupon text is cleared.
            UiUtil.showShortToast(getApplication(),"订单已取消");
            showProgress(false);
            showProgressWithText(false,"");
            money = orginMoney;
            tvyouhuimoney.setText("");
            tvSureorderofgoods.setText(String.valueOf(money));
        }
    }

    @Override
    public void onRequestError(int requestCode, String errorCode, String errMsg) {
        super.onRequestError(requestCode, errorCode, errMsg);
        UiUtil.MyLogsmall("error", errorCode.toString() + errMsg.toString() + String.valueOf(requestCode));
        // Only a failed 1025 call restores the original price. Other failed requests only log and
        // defer to the base class.
        if(requestCode==1025){
            money = orginMoney;
            tvyouhuimoney.setText("");
            tvSureorderofgoods.setText(String.valueOf(money));
        }
    }

    private void putdatatoweigets(GuideListItemParticularsEntity particularbase) {
        UiUtil.MyLogsmall("tag","3");
        // In type 1, orderCode comes from the intent, so the order code is shown before any server
        // call returns it.
        sureorderofgoodsCode.setText(orderCode);
        phone = particularbase.getPhone();
        // The listener reads the phone field at click time, and it only opens the dialer when a
        // number is present.
        ivSureorderofgoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phone)) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


            }
        });
        tvSureorderofgoods.setText(particularbase.getMoney() + " 元");
        // Sets both the original and the current price from the trip. Example: a getMoney of 300.0
        // shows "300.0 元", and money starts at 300.0.
        orginMoney = particularbase.getMoney();
        money = orginMoney;
        tvSureorderofgoodsGuidename.setText(particularbase.getRealname());
        place = particularbase.getReleaseName();
        String personnum = "";
        // The group size is mapped from its upper bound. Example: 10 becomes "6-10 人". Any value
        // other than 5, 10, 15 or 20 leaves the text empty.
        switch (String.valueOf(particularbase.getPeopleNum())) {
            case "5":
                personnum = "1-5 人";
                break;
            case "10":
                personnum = "6-10 人";
                break;
            case "15":
                personnum = "11-15 人";
                break;
            case "20":
                personnum = "16-20 人";
                break;
        }
        guideId = particularbase.getGuideId();
        // getHeadPortrait must not be null, because length() is called on it. The avatar loads,
        // and becomes a link to GuideGlance, only for a non-empty URL.
        if(particularbase.getHeadPortrait().length()>0){
            Picasso.with(this).load(particularbase.getHeadPortrait()).into(civSureorderofgoodsHeadpic);
            civSureorderofgoodsHeadpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GuideGlance.class);
                    intent.putExtra("guideId",guideId);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            });
        }
        tvGuidelistitemparticularPersonnumber.setText(personnum);
        tvSureorderofgoodsJoureytime.setText(particularbase.getDays() + " 天");
        tvSureorderofgoodsTime.setText(createtime);
        tvSureorderofgoodsPlace.setText(particularbase.getReleaseName());

    }


    /**
     * Uses paymoneytype to launch the payment. Alipay results come back to the Handler built here,
     * and WeChat first fetches signed fields (1038). The WeChat branch returns early if the app is
     * not installed, so no request is made.
     */
    private void startpaymode(PayNeedEntity payneed) {
        UiUtil.MyLogsmall("tag","12");
        String ZhiFuBaoHuiDiaoPath = payneed.getCz_alipay_path();
        payneed.getCz_wx_path();
        switch (paymoneytype) {
            case PAYFORZHIFUBAO:
                alipayUtil = new AlipayUtil(SureOrderOfGoods.this, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        UiUtil.MyLogsmall("zhifubao", msg.toString());

                        // The message object is parsed by PayResult. The code treats status "9000"
                        // as success and opens the after-order screen.
                        PayResult payResult = new PayResult(String.valueOf(msg.obj));

                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            UiUtil.showShortToast(getApplicationContext(),"支付成功");
                            Intent intent = new Intent(getApplicationContext(),AfterOrderofGoods.class);
                            showProgress(false);
                            if(type==1){
                                intent.putExtra("place",place);
                                intent.putExtra("orderCode",orderCode);
                            }else{
                                intent.putExtra("place",orderofgoods.getReleaseName());
                                intent.putExtra("orderCode",orderofgoods.getOrderCode());
                            }
                            startActivity(intent);
                            finish();
                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                showProgress(false);
                                UiUtil.showLongToast(getApplicationContext(), "支付结果确认中");

                            } else {
                                // 其他值判断为支付失败，包括用户主动取消支付
                                money = orginMoney;
                                tvyouhuimoney.setText("");
                                tvSureorderofgoods.setText(String.valueOf(money));
                                showProgress(false);
                                UiUtil.showLongToast(getApplicationContext(), "支付失败," +
                                        "请重新支付");

                            }
                        }
                    }
                });
                break;
            case PAYFORWEIXIN:

                if(!wapi.isWXAppInstalled()){
                    UiUtil.showShortToast(getApplicationContext(),"您的手机未安装微信，请尝试其他支付方式或者安装微信后再次尝试");
                    showProgress(false);
                    return;
                }
                break;
        }
        // The payment uses money, which includes any coupon. Example: 250.0 gives the Alipay
        // subject "付款250.0元" and the amount "250.0". The Alipay notify path comes from the
        // settings reply.
        moneyPayOnline = money;
        if(paymoneytype==PAYFORZHIFUBAO){
            UiUtil.MyLogsmall("tag","14");
            alipayUtil.pay(orderCode, "付款" + moneyPayOnline+"元", "旅游所需款项", String.valueOf(moneyPayOnline), ZhiFuBaoHuiDiaoPath);
        }else if(paymoneytype==PAYFORWEIXIN){
            UiUtil.MyLogsmall("tag","15");
            client.GetReq(money, SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",""),orderCode);
        }
    }

    /**
     * Type 2 version of putdatatoweigets. The creation time comes from the entity instead of the
     * intent, and place and guideId are not set, so the avatar gets no click handler.
     */
    private void putdatatoweiget(SureOrderOfGoodsEntity orderofgoods) {
        if(orderofgoods.getHeadPortrait().length()>0){
            Picasso.with(this).load(orderofgoods.getHeadPortrait()).into(civSureorderofgoodsHeadpic);}
        phone = orderofgoods.getPhone();
        ivSureorderofgoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phone)) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


            }
        });
        sureorderofgoodsCode.setText(orderofgoods.getOrderCode());
        tvSureorderofgoods.setText(orderofgoods.getMoney() + " 元");
        // As in the type 1 path, both the original and the current price start at the server's
        // amount. Coupon and failure handling rely on this.
        orginMoney = orderofgoods.getMoney();
        money = orginMoney;
        tvSureorderofgoodsGuidename.setText(orderofgoods.getRealName());
        String personnum = "";
        // Uses the same group-size mapping as putdatatoweigets. Any other peopleNum leaves the
        // text empty.
        switch (String.valueOf(orderofgoods.getPeopleNum())) {
            case "5":
                personnum = "1-5 人";
                break;
            case "10":
                personnum = "6-10 人";
                break;
            case "15":
                personnum = "11-15 人";
                break;
            case "20":
                personnum = "16-20 人";
                break;
        }
        tvGuidelistitemparticularPersonnumber.setText(personnum);
        tvSureorderofgoodsJoureytime.setText(orderofgoods.getDays() + " 天");
        tvSureorderofgoodsTime.setText(orderofgoods.getCreatetime());
        tvSureorderofgoodsPlace.setText(orderofgoods.getReleaseName());

    }
}
