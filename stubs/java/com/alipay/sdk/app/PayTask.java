// Stand-in for the Alipay SDK's payment call, not the real SDK. There is no Alipay app or account here, so
// by default every payment answers "cancelled by the user" (resultStatus 6001). Only a test's own call
// payNextOrder() makes the next pay() go through: the stand-in first tells the shop's backend, as Alipay
// does, by POSTing out_trade_no, total_fee and trade_status=TRADE_SUCCESS to the order's notify_url
// (rewritten by Http.address), and then answers resultStatus 9000 (4000, failed, if the backend could not
// be told).
package com.alipay.sdk.app;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tuoyan.asynchttp.Http;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean payNext;

    public PayTask(Activity activity) {
    }

    /** Test call: the next pay() is paid. */
    public static synchronized void payNextOrder() {
        payNext = true;
    }

    private static synchronized boolean takePayNext() {
        boolean pay = payNext;
        payNext = false;
        return pay;
    }

    /**
     * orderInfo is Alipay's order form: key="value" pairs joined by '&' (out_trade_no, total_fee,
     * notify_url, ...). Blocks while it talks to the backend, so it is called off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        // Unlike Alipay, no payment page is shown and showLoading is ignored; the answer comes
        // straight back.
        if (!takePayNext()) {
            return "resultStatus={6001};memo={用户取消};result={}";
        }
        Map<String, String> order = new HashMap<String, String>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            order.put(pair.substring(0, eq), pair.substring(eq + 2, pair.length() - 1));
        }
        if (!notifyShop(order)) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }

    /** POSTs Alipay's payment notification to the order's notify_url; true when it answered 200. */
    private boolean notifyShop(Map<String, String> order) {
        RequestParams params = new RequestParams();
        params.put("out_trade_no", order.get("out_trade_no"));
        params.put("total_fee", order.get("total_fee"));
        params.put("trade_status", "TRADE_SUCCESS");
        final boolean[] answered = {false};
        new SyncHttpClient().post(Http.address(order.get("notify_url")), params, new TextHttpResponseHandler() {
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
