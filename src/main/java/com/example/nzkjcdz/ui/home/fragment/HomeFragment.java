/*
 * Supplies R.layout.fragment_home to BaseFragment as its layout. The initData and onClick
 * overrides have empty bodies, so the screen shows the bottom-navigation layout as inflated, with
 * no data loading and no click handling of its own.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.NoScrollViewPager;

/**
 * 首页底部导航(Fragment版), 只有绑定的控件
 */
public class HomeFragment extends BaseFragment {
    LinearLayout ll_home;
    LinearLayout ll_service;
    LinearLayout ll_community;
    LinearLayout ll_personal;
    NoScrollViewPager mViewPager;
    RadioGroup radioGroup;
    RadioButton rb_home;
    RadioButton rb_service;
    RadioButton rb_community;
    RadioButton rb_personal;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
    }
}
