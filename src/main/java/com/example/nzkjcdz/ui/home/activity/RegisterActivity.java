/*
 * Hosts RegisterFragment as this activity's single screen through BaseFragmentActivity's
 * createFragment hook.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.home.fragment.RegisterFragment;

/**
 * 注册
 */
public class RegisterActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new RegisterFragment();
    }
}
