/*
 * Converts a dp length to pixels for the given resources' screen density, truncating any fraction.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
