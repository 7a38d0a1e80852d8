/*
 * Immutable event carrying one item string, fixed at construction, read through getItem.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 切换首页标签, item "0" = 找桩
 */
public class Switch {
    private String item;

    public Switch(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }
}
