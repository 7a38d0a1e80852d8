/*
 * App-wide brand and contact settings; SELLERNO alone is non-final, so App can replace it at
 * startup with a seller code saved in preferences.
 */
package com.example.nzkjcdz.constant;

/**
 * 常量
 */
public class Constants {
    public static String SELLERNO ="nz";//山西是sx,南召是nz
    public static final String APP_NAME = "车电网";//底部标题
    public static final String TELEPHONE = "10000000000";//联系电话
    public static final int HOME_ICON=3;//主页标题栏风格一or风格二
    public static final int HOME_THEIR=3;//主页标题风格
    public static final String WXAPPID="WX_APP_ID_PLACEHOLDER";//微信支付APPID
    public static final String URL="203.0.113.1";//连接ip
}
