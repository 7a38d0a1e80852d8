/*
 * Supplies a new KfFragment, the customer service page, through BaseFragmentActivity's
 * createFragment hook.
 */
package com.example.nzkjcdz.ui.kf.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.kf.fragment.KfFragment;

/**
 * 客服中心
 */
public class KfActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new KfFragment();
    }
}
