/*
 * Converts dp to pixels by multiplying by the screen density, e.g. 10 dp at density 2.5 gives 25
 * px.
 */
package com.example.nzkjcdz.ui.home.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    /** dp 转 px */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
