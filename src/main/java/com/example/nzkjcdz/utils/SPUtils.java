/*
 * Reads and writes string values in the private preferences file "config", opened by name on each
 * call; writes use apply, so the in-memory value changes at once while the disk write happens
 * asynchronously.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取 (文件 "config")
 */
public class SPUtils {

    public static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 取值, 没有时返回 null */
    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /** 存值, value 为 null 时删除该键 */
    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
