package com.example.nzkjcdz.ui.site.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.site.fragment.SiteDetailsFragment;

/**
 * 站点详情, extras: siteId, name, izHaveVendingMachine, tag (由 SiteDetailsFragment 读取)
 */
public class SiteDetailActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new SiteDetailsFragment();
    }
}
