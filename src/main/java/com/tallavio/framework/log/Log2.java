/*
 * Forwards error and info messages with the caller's tag to android.util.Log unchanged.
 */
package com.tallavio.framework.log;

import android.util.Log;

/**
 * 日志工具类
 */
public class Log2 {

    private Log2() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
