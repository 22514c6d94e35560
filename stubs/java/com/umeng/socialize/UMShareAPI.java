// Stand-in for the UMeng social SDK (third-party sign-in through QQ and WeChat), not the real SDK.
// No QQ or WeChat app exists here: isInstall answers false and doOauthVerify reports onCancel, unless a
// test's own call authorizeNext(platform, data) handed over an authorized identity. That identity makes
// isInstall true for its platform, and the next doOauthVerify for the platform reports it through
// onComplete. Results arrive on the main thread after doOauthVerify returns, as when the user comes back
// from the other app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code of an authorization, passed to the listener. */
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> authorized = new HashMap<SHARE_MEDIA, Map<String, String>>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test call: the next doOauthVerify for platform completes with data (e.g. "openid" or "access_token"). */
    public static synchronized void authorizeNext(SHARE_MEDIA platform, Map<String, String> data) {
        authorized.put(platform, new HashMap<String, String>(data));
    }

    /** True while an authorized identity waits for the platform. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return authorized.containsKey(platform);
        }
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = authorized.remove(platform);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, ACTION_AUTHORIZE, data);
                } else {
                    listener.onCancel(platform, ACTION_AUTHORIZE);
                }
            }
        });
    }

    /** The real SDK reads the other app's answer here; the stand-in has none to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
