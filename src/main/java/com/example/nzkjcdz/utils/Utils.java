/*
 * Groups unrelated helpers: an email check, the distance from the user's position to a point, a
 * one-shot location request, a site's open-now state, keyboard hiding and gun labels. getDistance
 * and requestLocation share App.userLocation: the listener from requestLocation writes it when a
 * fix arrives, and getDistance refreshes it from last-known fixes, falling back on whatever is
 * stored. isAllTimeOpen compares "HH:mm" strings with the device clock.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 站点开放状态: tag 0 开放中, 1 升级中, 2 不在开放时间, 3 全天开放; allopentime 开放时间段 */
    public static class OpenInfo {
        public int tag;
        public String allopentime;
    }

    /** 打印日志 */
    public static void out(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** 是否邮箱 */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 用户位置(系统定位最近一次的结果)到目标点的距离(公里, 保留两位小数); 未定位时为 "0" */
    public static String getDistance(LatLng latLng) {
        App app = App.getInstance();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Each enabled provider with a last-known fix overwrites the stored position, so the
            // provider visited last wins, not the newest fix.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    app.userLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
                }
            }
        } catch (SecurityException e) {//未授予定位权限
        }
        NaviLatLng user = app.userLocation;
        if (user == null) {
            return "0";
        }
        float meters = AMapUtils.calculateLineDistance(new LatLng(user.getLatitude(), user.getLongitude()), latLng);
        // Locale.US keeps a dot as decimal separator; 1234.5 m becomes 1.2345 km and prints as
        // "1.23".
        return String.format(Locale.US, "%.2f", meters / 1000f);
    }

    /** 向系统定位请求一次位置(每个可用的定位方式), 结果存入 App.userLocation */
    public static void requestLocation() {
        final App app = App.getInstance();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // One listener serves all providers, so with GPS and network both enabled up to
                // two fixes arrive and the later one overwrites the earlier.
                app.userLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
                app.isFirstLoc = false;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {//未授予定位权限
        }
    }

    /** 站点开放状态 */
    public static OpenInfo isAllTimeOpen(SiteInfo info) {
        OpenInfo openInfo = new OpenInfo();
        // Upgrading takes precedence over opening hours: tag 1 is returned with allopentime left
        // null.
        if (info.izUpgrade) {
            openInfo.tag = 1;
            return openInfo;
        }
        String open = info.openTime;
        String close = info.closeTime;
        // Missing times or equal start and end, such as "00:00" to "00:00", count as open all day,
        // tag 3.
        if (TextUtils.isEmpty(open) || TextUtils.isEmpty(close) || open.equals(close)) {
            openInfo.tag = 3;
            openInfo.allopentime = "全天开放";
            return openInfo;
        }
        openInfo.allopentime = open + "-" + close;
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        // Plain string comparison is right only because "HH:mm" is zero-padded, which the site
        // times must be too. For 08:00-22:00 at 21:30 the result is inside, tag 0; for 22:00-06:00
        // at 23:00 it is inside, at 12:00 outside, tag 2. The closing minute itself counts as
        // closed.
        boolean inside = open.compareTo(close) < 0
                ? now.compareTo(open) >= 0 && now.compareTo(close) < 0
                : now.compareTo(open) >= 0 || now.compareTo(close) < 0;//跨零点
        openInfo.tag = inside ? 0 : 2;
        return openInfo;
    }

    /** 隐藏软键盘 */
    public static void hideSoftKeyBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 枪号 0..9 显示为 A..J */
    public static String gunName(String gunno) {
        // Only one digit is mapped: "0" gives "A", "9" gives "J"; "10", letters, empty or null
        // come back unchanged.
        if (gunno != null && gunno.length() == 1 && gunno.charAt(0) >= '0' && gunno.charAt(0) <= '9') {
            return String.valueOf((char) ('A' + gunno.charAt(0) - '0'));
        }
        return gunno;
    }
}
