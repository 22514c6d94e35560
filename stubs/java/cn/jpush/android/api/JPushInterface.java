// Stand-in for the JPush push service SDK, not the real SDK. There is no push service here: registering an alias and
// tags does nothing, and it records whether the user turned push off.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static boolean stopped;

    /**
     * This does nothing, unlike JPush, which sends alias and tags to its server.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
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
