/*
 * Callback that receives the integer error code of a payment result.
 */
package com.android.shandongtuoyantuoyanlvyou.wxapi;

public interface WXPayResultListener {
    void onWXPayResult(int errCode);
}
