/*
 * Gson target for appointment replies: failReason and message carry the result, appointBillDto
 * holds a single appointment and appointBills holds a list. Any object the reply leaves out stays
 * null.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

/**
 * 预约 (bespeakList, getAppointBill, cancelBespeakList)
 */
public class JsonBespeak {
    public int failReason;
    public String message;
    public boolean dataPresence;
    public AppointBill appointBillDto;
    public List<AppointBill> appointBills;

    public static class AppointBill {
        public String id;
        public String appointStatusEnum;//JinXingZhong, YiQuXiao, YiGuoQi, YiWanCheng
        public long appointDuration;//剩余秒数
        public String time;//预约时长(分钟)
        public String startTime;
        public String stationName;
        public String address;
        public String pileno;
        public String gunno;
        /**
         * Kept as the string the server sends, so it is shown as is rather than calculated on.
         */
        public String reservationcost;//预约费(元)
    }
}
