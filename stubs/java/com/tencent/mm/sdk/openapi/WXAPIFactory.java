// Stand-in for the WeChat SDK (WeChat Pay), not the real SDK. It plays the WeChat app: sendReq answers
// later by starting the app's <package>.wxapi.WXPayEntryActivity with the result in the intent, which
// handleIntent reads back. By default the answer is errCode -2 (the user cancelled). Only a test's own call
// payNextOrder() makes the next payment go through: the stand-in then first tells the backend, as WeChat
// Pay tells a shop (POST <backend address>/notify/wx with prepayid and result_code=SUCCESS), and answers
// errCode 0 (or -1 if the backend could not be told).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tuoyan.asynchttp.Http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class WXAPIFactory {

    private static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";

    private static boolean payNext;

    /**
     * appId is ignored here, so any id gives a working handle.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    /** Test call: the next payment request is paid. */
    public static synchronized void payNextOrder() {
        payNext = true;
    }

    private static synchronized boolean takePayNext() {
        boolean pay = payNext;
        payNext = false;
        return pay;
    }

    private static class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // This is always true; the appId is not checked.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This is always true, unlike WeChat's SDK, which reports whether the WeChat app is on
            // the device.
            return true;
        }

        @Override
        public boolean sendReq(final BaseReq req) {
            final boolean pay = takePayNext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int errCode = -2;
                    if (pay) {
                        errCode = notifyBackend(((PayReq) req).prepayId) ? 0 : -1;
                    }
                    final Intent intent = new Intent();
                    intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.putExtra(EXTRA_ERRCODE, errCode);
                    intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            context.startActivity(intent);
                        }
                    });
                }
            }).start();
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, -1);
            handler.onResp(resp);
            return true;
        }

        /** POSTs WeChat Pay's payment notification for prepayId to the backend; true when it answered 200. */
        private boolean notifyBackend(String prepayId) {
            RequestParams params = new RequestParams();
            params.put("prepayid", prepayId);
            params.put("result_code", "SUCCESS");
            final boolean[] answered = {false};
            new SyncHttpClient().post(Http.address("http://203.0.113.10:8188") + "/notify/wx", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    answered[0] = statusCode == 200;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
            return answered[0];
        }
    }
}
