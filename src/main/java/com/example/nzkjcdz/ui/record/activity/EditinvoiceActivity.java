/*
 * Single-fragment host for editing an invoice title; AskReceiptsFragment opens it with the title's
 * fields as string extras.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.record.fragment.EditinvoiceFragment;

/**
 * 修改发票信息
 */
public class EditinvoiceActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new EditinvoiceFragment();
    }
}
