/*
 * Binds each DistanceInfo to a reused list row: its name goes in a text view and a check box shows
 * the selection. The check state and the name's color both follow isSelect, and taps on ll_big are
 * reported as child clicks.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;

public class DistanceAdpter extends BGAAdapterViewAdapter<DistanceInfo> {
    public DistanceAdpter(Context context, int layoutRes) {
        super(context, layoutRes);

    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.ll_big);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DistanceInfo distanceInfo) {
        TextView tv_name = helper.getView(R.id.tv_name);
        CheckBox cb_checkBox = helper.getView(R.id.cb_checkBox);
        tv_name.setText(distanceInfo.name);
        // Each branch sets both the check box and the color. A reused row view would otherwise
        // keep the look of the item it showed before.
        if (distanceInfo.isSelect) {
            cb_checkBox.setChecked(true);
            tv_name.setTextColor(Color.parseColor("#30B458"));
        } else {
            cb_checkBox.setChecked(false);
            tv_name.setTextColor(Color.parseColor("#757575"));
        }

    }
}
