/*
 * Logs messages at error level under a fixed tag whenever the constant DEBUG is true.
 */
package com.game.app;

import android.util.Log;

public class Logger {
    private static final boolean DEBUG = true;

    private static final String TAG = "==========";

    public static void log(String message) {
        if (DEBUG)
            Log.e(TAG, message);
    }
}
