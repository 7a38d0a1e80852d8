/*
 * Supplies R.layout.fragment_home_test to BaseFragment as its layout. The widget fields (refresh
 * layout, notice banner, advertisement grid, custom scroll view and the six shortcut entries such
 * as charging, recharge and orders) are declared but not used by this class. The empty initData
 * and onClick leave the layout without behaviour.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.home.util.MyScrollView;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

/**
 * 首页(测试版), 只有绑定的控件
 */
public class HomePageFragmentTest extends BaseFragment {
    View view;
    LinearLayout ll_ss;
    LinearLayout ll_sss;
    RefreshLayout mRefreshLayout;
    Button bt_city;
    Banner bannerNotice;
    TextView tv_list_key;
    NoScrollGridView gv_advertisement;
    MyScrollView scroll_view;
    TextView view_read;
    RelativeLayout rl_charging;
    RelativeLayout rl_recharge;
    RelativeLayout rl_service;
    RelativeLayout rl_collect;
    RelativeLayout rl_order;
    RelativeLayout rl_subscribe;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
    }
}
