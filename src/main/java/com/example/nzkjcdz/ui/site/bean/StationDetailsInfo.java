/*
 * Gson reply of the station detail request. SiteDetailsFragment treats failReason 0 with a
 * non-null station as success, and otherwise shows message.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 站点详情 (queryStationDatil)
 */
public class StationDetailsInfo {
    public int failReason;
    public String message;
    public Station station;

    public static class Station {
        public String id;
        public String name;
        public String address;
        public String city;
        public String x;//纬度
        public String y;//经度
        public String openTime;
        public String closeTime;
        public boolean izHaveVendingMachine;
        public String photopath;
        public String phone;
        public String company;
        public int piletotalcount;//桩数
        public int totalcount;//枪数
        public int freeNumber;//空闲枪数
        public int fastNumber;//快充枪数
        public int slowNumber;//慢充枪数
        public String price;//当前电价(元/度)
        public String electricityPrice;
        public String servicePrice;
        /**
         * SiteDetailsFragment parses this as a number; null or zero is displayed as free.
         */
        public String parkingPrice;
        public String appointPrice;
        public String discount;//优惠说明
        /**
         * Decides which collected icon is shown and whether a tap collects or cancels.
         */
        public boolean izCollect;//是否已收藏
        /**
         * Passed straight to the page's RatingBar.
         */
        public float score;//评分
        public int frequency;//累计充电次数
    }
}
