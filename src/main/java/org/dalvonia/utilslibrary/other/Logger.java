/*
 * Static error logger that writes any object, null included, as its String.valueOf text under one
 * fixed tag, and drops every message once setDebug(false) has been called.
 */
package org.dalvonia.utilslibrary.other;

import android.util.Log;

/**
 * 日志工具，release 时 setDebug(false) 关闭
 */
public class Logger {

    private static final String TAG = "Logger";
    private static boolean sDebug = true;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void e(Object msg) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
