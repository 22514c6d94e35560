/*
 * Builds an Alipay order string from the order number, name, details, amount and notify address.
 * It then runs the blocking PayTask on a new thread and posts the raw result string to the Handler
 * given at construction. The Handler delivers it on its own thread, where the page turns it into a
 * PayResult.
 */
package com.android.shandongtuoyantuoyanlvyou.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：拼好订单信息，在子线程里调起支付宝，支付宝返回的结果字符串作为 msg.obj 交给构造时传入的 Handler，
 * 由页面用 PayResult 解析。
 */
public class AlipayUtil {

    // 商户PID
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    // 商户收款账号
    private static final String SELLER = "YOUR_ALIPAY_SELLER";

    private Activity activity;

    /**
     * Receives one Message per pay call, with the result string in obj and what left at 0.
     */
    private Handler handler;

    public AlipayUtil(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * @param outTradeNo 商户订单号（订单编号）
     * @param subject    商品名称
     * @param body       商品详情
     * @param price      金额（元）
     * @param notifyUrl  服务器异步通知地址
     */
    public void pay(String outTradeNo, String subject, String body, String price, String notifyUrl) {
        final String orderInfo = getOrderInfo(outTradeNo, subject, body, price, notifyUrl);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                // Sent from the pay thread; the Handler carries it to the thread that owns its
                // Looper.
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started per call, so two pay calls made close together run side by side.
        payThread.start();
    }

    /**
     * 创建订单信息
     */
    private String getOrderInfo(String outTradeNo, String subject, String body, String price, String notifyUrl) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // Each value goes between double quotes and the pairs are joined with &. For example,
        // outTradeNo "A1" and price "0.01" give ...&out_trade_no="A1"...&total_fee="0.01"...
        return orderInfo;
    }
}
