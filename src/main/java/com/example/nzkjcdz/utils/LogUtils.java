/*
 * Writes error-level logs under one fixed tag only after logInit(true); until then enable is false
 * and loge drops every message.
 */
package com.example.nzkjcdz.utils;

import android.util.Log;

/**
 * 日志开关
 */
public class LogUtils {

    private static final String TAG = "nzkjcdz";
    private static boolean enable;

    public static void logInit(boolean isEnable) {
        enable = isEnable;
    }

    public static void loge(String msg) {
        if (enable) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
