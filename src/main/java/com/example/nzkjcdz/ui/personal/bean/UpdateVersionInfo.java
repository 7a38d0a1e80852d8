/*
 * Gson model of the version-check reply: the newest version's number, forced-update flag,
 * description and package address.
 */
package com.example.nzkjcdz.ui.personal.bean;

/**
 * 版本更新 (getNewAppAppVersionTwo)
 */
public class UpdateVersionInfo {
    public AppVersion versionMap;

    public static class AppVersion {
        public String version;//如 "4.5.8"
        public boolean toupdate;//是否强制更新
        public String depict;//更新描述
        public String url;//apk地址
    }
}
