/*
 * Single-fragment host for the invoice request page; createFragment returns a new
 * AskReceiptsFragment whenever it is called.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.record.fragment.AskReceiptsFragment;

/**
 * 申请发票
 */
public class AskReceiptsActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AskReceiptsFragment();
    }
}
