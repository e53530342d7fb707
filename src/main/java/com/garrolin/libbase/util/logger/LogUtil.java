/*
 * Debug-gated wrappers over android.util.Log: each method writes only when
 * BaseApplication.getInstance is not null and reports debug, otherwise it does nothing.
 */
package com.garrolin.libbase.util.logger;

import android.util.Log;

import com.garrolin.libbase.base.application.BaseApplication;

/**
 * 日志：只在调试包中输出
 */
public class LogUtil {

    private static boolean isDebug() {
        return BaseApplication.getInstance() != null && BaseApplication.getInstance().isDebug();
    }

    public static void e(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf turns a null msg into the text "null" instead of passing null to Log.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (isDebug()) {
            // Passes the throwable so its stack trace is logged along with its toString text.
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void log(String tag, String... lines) {
        if (isDebug()) {
            for (String line : lines) {
                // Null lines are skipped and each remaining line is written as its own entry.
                if (line != null) {
                    Log.i(tag, line);
                }
            }
        }
    }
}
