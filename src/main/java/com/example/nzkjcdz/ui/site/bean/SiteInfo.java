package com.example.nzkjcdz.ui.site.bean;

/**
 * 站点 (AllSiteInfo.stations 的元素)
 */
public class SiteInfo {
    public String id;
    public String name;
    public String address;
    public String x;//纬度
    public String y;//经度
    public String price;//电价(元/度)
    public String parkingPrice;//停车费(元), "0" 为免费停车
    public String discount;//优惠说明, 为空则无优惠
    public int freeCount;//空闲枪数
    public int totalCount;//总枪数
    public boolean izHaveVendingMachine;//是否有售货机
    public String openTime;//开放时间 "HH:mm", 为空则全天开放
    public String closeTime;//关闭时间 "HH:mm", 为空则全天开放
    public boolean izUpgrade;//是否升级中
    //以下由客户端计算
    public double distance;//距离(km)
    public String time;//预计用时(分钟)
    public boolean guide;
    public boolean guide_two;
}
