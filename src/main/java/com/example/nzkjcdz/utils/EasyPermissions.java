/*
 * Checks and requests runtime permissions through the support library: hasPermissions is true only
 * if every listed permission is granted, and requestPermissions shows the rationale toast at most
 * once before asking for the whole list, with the answer returned to the activity under
 * requestCode.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

/**
 * 运行时权限
 */
public class EasyPermissions {

    /** 是否已有全部权限 */
    public static boolean hasPermissions(Context context, String... perms) {
        // With no permissions passed the loop never runs and true is returned.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 申请权限; 用户曾拒绝过时先提示 rationale */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
