/*
 * Message telling whether a top-up succeeded; PayActivity posts it with true once payment
 * completes.
 */
package com.example.nzkjcdz.ui.money.event;

/**
 * 充值结果
 */
public class PayMoneyEvent {
    private boolean payOK;

    public PayMoneyEvent(boolean payOK) {
        this.payOK = payOK;
    }

    public boolean isPayOK() {
        return payOK;
    }
}
