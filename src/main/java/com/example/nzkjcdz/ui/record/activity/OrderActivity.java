/*
 * Shell activity whose only content is an OrdersFragment from the home package, supplied by
 * createFragment.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.home.fragment.OrdersFragment;

/**
 * 订单
 */
public class OrderActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new OrdersFragment();
    }
}
