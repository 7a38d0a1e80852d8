/*
 * Gson target for the home-page content reply. It splits DynamicsActivity items into carousel,
 * banner and news lists that share one shape: title, image path and link.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * 首页轮播图、公告、资讯 (queryDynamicsActivity)
 */
public class BroadcastInfo {
    public int failReason;
    public List<DynamicsActivity> dynamicsactivityGuangGao;//轮播图
    public List<DynamicsActivity> dynamicsactivityHenghu;//横幅
    public List<DynamicsActivity> dynamicsactivityNewS;//资讯

    public static class DynamicsActivity {
        public String title;
        public String photopath;
        public String linkpath;
    }
}
