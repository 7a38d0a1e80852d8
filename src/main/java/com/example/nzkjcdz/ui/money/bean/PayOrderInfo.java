package com.example.nzkjcdz.ui.money.bean;

/**
 * 充值订单 (weChatPayTwo, aliPayTwo, yangchengtongOrder)
 */
public class PayOrderInfo {
    public int failReason;
    public String message;
}
