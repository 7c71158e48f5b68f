package com.caldatra.app.util;

import android.util.Log;

/**
 * Log helper: log writes at info level, logDebug at debug level, both under one tag.
 */
public class LogUtils {

    private static final String TAG = "caldatra";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
