/*
 * Reply to the refund request; RefundDetailsActivity treats failReason 0 as success and otherwise
 * shows message.
 */
package com.example.nzkjcdz.ui.refund.bean;

/**
 * 一键退款 (refundApply)
 */
public class JsonRefundTwo {

    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
