/*
 * Pulls only the status code out of an Alipay result string.
 */
package com.android.shandongtuoyantuoyanlvyou.alipay;

/**
 * 支付宝返回的结果字符串：resultStatus={..};memo={..};result={..}。resultStatus 9000 为支付成功，8000 为
 * 结果确认中，其他为失败或取消。
 */
public class PayResult {
    private String resultStatus;

    /**
     * resultStatus 在最前：取 "resultStatus={" 之后到第一个 "}" 为止。
     */
    public PayResult(String rawResult) {
        String prefix = "resultStatus={";
        // For "resultStatus={9000};memo={}" this takes characters 14 up to 18, giving "9000".
        resultStatus = rawResult.substring(prefix.length(), rawResult.indexOf('}'));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
