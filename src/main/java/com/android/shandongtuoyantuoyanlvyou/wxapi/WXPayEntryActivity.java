/*
 * Receives what the WeChat app sends back after a payment: onCreate gives the launching intent to
 * the SDK's handleIntent, which calls onResp, and a pay response's error code goes to the static
 * listener.
 */
package com.android.shandongtuoyantuoyanlvyou.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信支付完成后打开本页，本页把结果码交给 setPayResultListener 设置的监听
 * （0 成功，-1 错误，-2 用户取消），然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so a payment screen can set it before this page exists; the last one set gets every
     * result.
     */
    private static WXPayResultListener listener;

    private IWXAPI api;

    public static void setPayResultListener(WXPayResultListener payResultListener) {
        listener = payResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            listener.onWXPayResult(resp.errCode);
        }
        // Reached for every response type, so the page closes even when the response isn't a
        // payment.
        finish();
    }
}
