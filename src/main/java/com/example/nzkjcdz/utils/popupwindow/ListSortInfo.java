/*
 * One sort option: its display name and whether it is the selected one.
 */
package com.example.nzkjcdz.utils.popupwindow;

/**
 * 排序选项
 */
public class ListSortInfo {
    public String name;
    public boolean isChecked;

    public ListSortInfo(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }
}
