// Stand-in for the WeChat SDK (WeChat Pay), not the real SDK: the command type of a payment.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
