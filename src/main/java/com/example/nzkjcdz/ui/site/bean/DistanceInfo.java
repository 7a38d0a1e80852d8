/*
 * Selectable area option. isSelect drives the row checkbox in AdministrationAdpter.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 区域选项
 */
public class DistanceInfo {
    public String name;
    public boolean isSelect;
}
