/*
 * Shows the service tab layout and sets its title bar to the service title with the back button
 * hidden. This is done in onViewCreated, once the view exists, so initData stays empty.
 */
package com.example.nzkjcdz.ui.service.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {
        // 没有绑定文件, 控件在 onViewCreated 中查找
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarLayout titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle("服务");
        titleBar.setBackVisibility(View.GONE);
    }
}
