package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences store for the login state (name, password, userId,
 * notfirstload, ...). Writing a null String removes the key, so the next read gets the default.
 */
public class SharedRrefsGuideUtil {
    private static final String SHARED_NAME = "shandongtuoyan_guide";

    private static SharedPreferences getShared(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getShared(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // commit writes to disk before returning and blocks the calling thread; its result is not
        // checked.
        editor.commit();
    }

    public static void putValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getShared(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getValue(Context context, String key, String defValue) {
        return getShared(context).getString(key, defValue);
    }

    /**
     * Each key must keep one type; reading a String key with getBoolean throws ClassCastException.
     */
    public static boolean getValue(Context context, String key, boolean defValue) {
        return getShared(context).getBoolean(key, defValue);
    }
}
