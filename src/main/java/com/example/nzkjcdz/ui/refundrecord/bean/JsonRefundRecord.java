/*
 * Gson bean for a refund-history reply: a failReason code, a message, and refund rows that each
 * hold id, money, time and status strings.
 */
package com.example.nzkjcdz.ui.refundrecord.bean;

import java.util.List;

/**
 * 退款记录 (refundListHis), 金额为分
 */
public class JsonRefundRecord {
    public int failReason;
    public String message;
    public List<RefundLists> refundLists;

    public static class RefundLists {
        public String id;
        public String money;
        public String time;
        public String status;
    }
}
