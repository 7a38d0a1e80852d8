/*
 * Displays the user agreement layout with a titled bar whose back icon closes the page; the layout
 * supplies all the content.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 用户协议
 */
public class AgreeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree;
    }

    @Override
    protected View getTitleBar() {
        // Looks the bar up again instead of keeping a field, which returns the same view that
        // initData configures.
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("用户协议");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
