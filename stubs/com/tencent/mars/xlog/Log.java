/*
 * Stand-in for Tencent Mars' xlog logger (not served by any registry): the log calls the IM code
 * makes, written to the platform log instead of xlog's native, encrypted log files.
 */
package com.tencent.mars.xlog;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
