/*
 * Supplies a new MoneyFragment, the wallet page, through BaseFragmentActivity's createFragment
 * hook.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.money.fragment.MoneyFragment;

/**
 * 我钱包
 */
public class MoneyActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MoneyFragment();
    }
}
