/*
 * Fills one row per FunctionInfo by setting its name into tv_name; no other field is bound and no
 * click handling is added here.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.FunctionInfo;

/**
 * 首页功能入口
 */
public class FunctionAdapter extends BGAAdapterViewAdapter<FunctionInfo> {

    public FunctionAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FunctionInfo model) {
        helper.setText(R.id.tv_name, model.name);
    }
}
