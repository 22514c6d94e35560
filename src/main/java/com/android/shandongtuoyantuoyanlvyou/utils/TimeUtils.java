package com.android.shandongtuoyantuoyanlvyou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The current time as yyyy-MM-dd HH:mm:ss, shown as the last refresh time of the lists.
     */
    public static String getCurrentTimeInString() {
        // A new formatter on every call because SimpleDateFormat is not thread-safe. It uses the
        // device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
