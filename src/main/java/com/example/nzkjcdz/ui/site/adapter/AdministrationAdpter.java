/*
 * List adapter for the district options: each row shows a DistanceInfo name and a checkbox that
 * mirrors its isSelect flag.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.widget.CheckBox;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;

/**
 * 行政区列表, 每行一个名称和选择框
 */
public class AdministrationAdpter extends BGAAdapterViewAdapter<DistanceInfo> {

    public AdministrationAdpter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DistanceInfo model) {
        helper.setText(R.id.tv_name, model.name);
        // The checkbox is set on every bind, to true or false, so a reused row view never keeps
        // the state of the item it showed before.
        CheckBox cb_checkBox = helper.getView(R.id.cb_checkBox);
        cb_checkBox.setChecked(model.isSelect);
    }
}
