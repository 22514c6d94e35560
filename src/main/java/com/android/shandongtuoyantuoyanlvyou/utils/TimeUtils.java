package com.android.shandongtuoyantuoyanlvyou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * The current time as yyyy-MM-dd HH:mm:ss, shown as the last refresh time of the lists.
     */
    public static String getCurrentTimeInString() {
        synchronized (DEFAULT_DATE_FORMAT) {
            return DEFAULT_DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        }
    }
}
