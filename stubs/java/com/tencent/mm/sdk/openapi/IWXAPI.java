// Stand-in for the WeChat SDK (WeChat Pay), not the real SDK: the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to WeChat; the answer comes back later to the app's wxapi.WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer out of the intent that started WXPayEntryActivity and gives it to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
