package com.example.nzkjcdz.ui.site.bean;

/**
 * 搜索结果, type 1 = 附近的站点
 */
public class SearchInfo {
    public int type;
    public String name;
}
