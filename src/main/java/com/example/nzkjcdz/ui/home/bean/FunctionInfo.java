/*
 * One home function entry; FunctionAdapter shows only its name.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 首页功能入口
 */
public class FunctionInfo {
    public String name;
}
