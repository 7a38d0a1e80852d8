/*
 * City with a name, string coordinates and a home-selection flag.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 城市
 */
public class Areas {
    public String name;
    public String x;
    public String y;
    public boolean isHome;//是否首页选择的城市
}
