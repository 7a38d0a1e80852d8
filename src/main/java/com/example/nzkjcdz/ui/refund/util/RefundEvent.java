/*
 * Immutable EventBus payload; RefundDetailsActivity posts it with true after a successful refund.
 */
package com.example.nzkjcdz.ui.refund.util;

/**
 * 退款申请结果
 */
public class RefundEvent {
    private boolean refund;

    public RefundEvent(boolean refund) {
        this.refund = refund;
    }

    public boolean isRefund() {
        return refund;
    }
}
