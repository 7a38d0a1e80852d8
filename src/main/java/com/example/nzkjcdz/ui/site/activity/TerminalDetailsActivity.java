/*
 * Hosts TerminalDetailsFragment as the only fragment of this activity, returned from
 * createFragment for BaseFragmentActivity to show.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.support.v4.app.Fragment;

import com.example.nzkjcdz.base.activity.BaseFragmentActivity;
import com.example.nzkjcdz.ui.site.fragment.TerminalDetailsFragment;

/**
 * 充电枪详情 (TerminalDetailsFragment 从本页的intent读取 pileno, gunno, siteId)
 */
public class TerminalDetailsActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new TerminalDetailsFragment();
    }
}
