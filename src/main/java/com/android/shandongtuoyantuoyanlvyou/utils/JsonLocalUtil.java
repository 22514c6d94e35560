/*
 * Copies an assets file into memory in 4 KB chunks and decodes it once at the end as UTF-8.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonLocalUtil {

    /**
     * Reads a file of the assets folder (e.g. "city.json") into one String; an unreadable file
     * gives an empty String.
     */
    public static String getLocalJsonFromAssets(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding only after all bytes are in keeps a multi-byte character that straddles two
            // 4096-byte reads intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally on both the success and the failure path; in stays null when open
            // itself failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
