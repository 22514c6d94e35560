// Stand-in for the WeChat SDK (WeChat Pay), not the real SDK: a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
