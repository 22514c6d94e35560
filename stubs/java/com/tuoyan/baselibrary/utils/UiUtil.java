// Replacement of the maker's own utility library (com.tuoyan.baselibrary), written from its callers; not
// the original library. Toasts, log helpers and the mobile number check.
package com.tuoyan.baselibrary.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.regex.Pattern;

public class UiUtil {

    /** A mainland China mobile number: 11 digits, 1 then 3..9. */
    private static final Pattern MOBILE_NO = Pattern.compile("1[3-9]\\d{9}");

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Debug log under the given tag; msg may be null. */
    public static void MyLogsmall(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Log under the caller's class name; msg may be null. */
    public static void MyLog(Context context, String msg) {
        Log.i(context.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static boolean isValidMobileNo(String mobileNo) {
        return MOBILE_NO.matcher(mobileNo).matches();
    }
}
