/*
 * Supplies R.layout.fragment_home_page to BaseFragment as its layout. The declared widget fields
 * (refresh layout, banners, grids, scroll view) are not touched anywhere in this class, and
 * initData and onClick are empty, so the screen shows only what the layout itself defines.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

/**
 * 首页(旧版), 只有绑定的控件
 */
public class HomePageFragment extends BaseFragment {
    RefreshLayout mRefreshLayout;
    Button bt_city;
    Banner bannerNotice;
    TextView tv_list_key;
    Banner bannerAdvertisement;
    NoScrollGridView mGridView;
    NoScrollGridView gvMiddle;
    GridView gvShopping;
    NoScrollGridView gv_advertisement;
    ScrollView scroll_view;
    TextView view_read;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
    }
}
