/*
 * Single-fragment host: createFragment returns a fresh RefundFragment whenever it is called.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.refund.fragment.RefundFragment;

/**
 * 申请退款 (RefundFragment 从本页的intent读取 balance, balanceStr, refundInstruction)
 */
public class RefundActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new RefundFragment();
    }
}
