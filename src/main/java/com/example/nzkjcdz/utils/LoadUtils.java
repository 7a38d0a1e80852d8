/*
 * Keeps at most one progress dialog in a static field: each show first dismisses the previous one,
 * and dismissing clears the field so a repeated call does nothing.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * 等待对话框 (同一时间只有一个)
 */
public class LoadUtils {

    private static ProgressDialog dialog;

    /** 显示等待框; msg 为空时显示"加载中..." */
    public static void showWaitProgress(Context context, String msg) {
        dissmissWaitProgress();
        // Non-activity contexts and finishing activities get no new dialog, though the old one has
        // still been closed above.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 关闭等待框, 没有时什么也不做 */
    public static void dissmissWaitProgress() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {//所在页面已关闭
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
