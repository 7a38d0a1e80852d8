/*
 * Helpers for a bottom navigation bar. hasNavigationBar compares the display's real size with its
 * usable size. initActivity registers a global layout listener that stays attached, so after every
 * layout pass it resizes the first child of content to end at the bottom of the visible window
 * frame. content must be a ViewGroup, because the listener casts it.
 */
package com.example.nzkjcdz.ui.home.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 底部虚拟导航栏
 */
public class NavigationBarUtil {

    /** 是否有虚拟导航栏: 屏幕实际尺寸大于可用尺寸 */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // A shortfall in either dimension counts, e.g. a real height of 2340 against a usable
        // height of 2208 returns true.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /** 让 content 的布局高度正好到导航栏上沿, 去掉底部空位 */
    public static void initActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View child = ((ViewGroup) content).getChildAt(0);
                if (child == null) {
                    return;
                }
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                int[] location = new int[2];
                content.getLocationInWindow(location);
                int height = rect.bottom - location[1];
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // Without this inequality check, requestLayout would start another layout pass,
                // which would fire this listener again without end.
                if (height > 0 && lp.height != height) {
                    lp.height = height;
                    child.requestLayout();
                }
            }
        });
    }
}
