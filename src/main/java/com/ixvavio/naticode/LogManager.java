package com.ixvavio.naticode;

import android.util.Log;

/**
 * Debug logging for the native entry points.
 */
public final class LogManager {
    public static final String TAG = "找茬发发发";

    private LogManager() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
