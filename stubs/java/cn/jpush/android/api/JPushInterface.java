// Stand-in for the JPush push service SDK, not the real SDK. There is no push service here: it records the
// alias and tags that the app registers for this device, and whether the user turned push off.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static Set<String> tags;
    private static boolean stopped;

    public static synchronized void setAliasAndTags(Context context, String alias, Set<String> tags) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }
}
