package com.dralatec.traceback;

import android.util.Log;

/**
 * The library's log: debug, info and warning lines go out only while logDebug is on,
 * errors always; the Ext variants are for integrators and always go out.
 */
public final class LogUtils {
    public static boolean logDebug;

    private LogUtils() {
    }

    public static void LogDebug(String tag, String message) {
        if (logDebug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void LogDebug(String tag, String message, Object extra) {
        if (logDebug) {
            Log.d(tag, message + " " + extra);
        }
    }

    public static void LogInfo(String tag, String message) {
        if (logDebug) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void LogWarning(String tag, String message) {
        if (logDebug) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void LogError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void LogError(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void ExtLogError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void ExtLogInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
