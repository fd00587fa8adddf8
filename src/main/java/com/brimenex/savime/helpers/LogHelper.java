/*
 * Wraps Android log calls behind printLog, which returns false, so every call here writes nothing.
 */
package com.brimenex.savime.helpers;

import android.util.Log;

public class LogHelper {

    public static void i(String tag, String text) {
        if (printLog()) {
            Log.i(tag, text);
        }
    }

    public static void d(String tag, String text) {
        if (printLog()) {
            Log.d(tag, text);
        }
    }

    public static void e(String tag, String text) {
        if (printLog()) {
            Log.e(tag, text);
        }
    }

    /**
     * Single switch for all three methods.
     */
    private static boolean printLog() {
        return false;
    }

}
