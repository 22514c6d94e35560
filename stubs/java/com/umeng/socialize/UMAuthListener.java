// Stand-in for the UMeng social SDK (third-party sign-in), not the real SDK: the result of an authorization.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** data holds the identity: "openid" for WeChat, "access_token" for QQ. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
