/*
 * Sends debug lines under the tag ImageUtil. A null message is logged as "null".
 */
package com.example.shopping99.utils;

import android.util.Log;

/**
 * Logging helper.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    public static void printLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
