/*
 * Gson target for the refundable top-up list: failReason and message give the outcome and
 * rechargeLists holds the records. RechargeListsBean is Serializable so RefundDetailsActivity can
 * receive one through an intent extra; amount is an int count of cents and every screen shown here
 * divides it by 100.0 for display.
 */
package com.example.nzkjcdz.ui.refund.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可退款的充值记录
 */
public class JsonRefund {

    private int failReason;
    private String message;
    private List<RechargeListsBean> rechargeLists;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public List<RechargeListsBean> getRechargeLists() {
        return rechargeLists;
    }

    public static class RechargeListsBean implements Serializable {
        private String id;
        private int amount;//金额(分)
        private String time;//充值时间
        private String remark;//充值方式

        public String getId() {
            return id;
        }

        public int getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }
    }
}
