/*
 * greenDAO entity that stores a chosen city: an auto-incremented id, its name, x and y kept as
 * strings like Areas, and whether it is the home-page city.
 */
package com.example.nzkjcdz.ui.site.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已选城市 (数据库表 SELECTED_CITY_INFO)
 */
@Entity
public class SelectedCityInfo {
    /**
     * A null id lets greenDAO assign the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String x;
    private String y;
    private boolean isHome;//是否首页城市

    /**
     * The full constructor takes every column, including id. The empty one leaves all fields unset
     * for the setters to fill.
     */
    public SelectedCityInfo(Long id, String name, String x, String y, boolean isHome) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.isHome = isHome;
    }

    public SelectedCityInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX() {
        return this.x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return this.y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public boolean getIsHome() {
        return this.isHome;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }
}
