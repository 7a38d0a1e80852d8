/*
 * City list reply: a numeric failReason plus the Areas entries.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 城市列表 (cityList)
 */
public class CityListInfo {
    public int failReason;
    public List<Areas> cities;
}
