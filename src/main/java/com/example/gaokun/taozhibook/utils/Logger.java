/*
 * Forwards debug messages unchanged to android.util.Log.d under the caller's tag.
 */
package com.example.gaokun.taozhibook.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    //输出调试日志
    public static void dl(String tag, String msg) {
        Log.d(tag, msg);
    }
}
