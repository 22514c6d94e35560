package com.android.shandongtuoyantuoyanlvyou.alipay;

import android.text.TextUtils;

/**
 * 支付宝返回的结果字符串：resultStatus={..};result={..};memo={..}。resultStatus 9000 为支付成功，8000 为
 * 结果确认中，其他为失败或取消。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
        memo = getValue(rawResult, "memo");
    }

    /**
     * 取 key={value} 中的 value：从 "key={" 之后到下一个 "};" 或结尾的 "}" 为止。
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start;
        if (content.startsWith(prefix)) {
            start = prefix.length();
        } else {
            int index = content.indexOf(";" + prefix);
            if (index < 0) {
                return null;
            }
            start = index + 1 + prefix.length();
        }
        int end = content.indexOf("};", start);
        if (end < 0) {
            end = content.lastIndexOf("}");
        }
        if (end < start) {
            return null;
        }
        return content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
