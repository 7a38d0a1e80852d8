/*
 * RecyclerView adapter that turns each SiteInfo into one station row, formatting distance,
 * estimated travel time, price and free/total gun counts as display strings.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;

import java.text.DecimalFormat;

/**
 * 站点列表: 名称、地址、距离、预计用时、电价和空闲枪数
 */
public class SiteListAdapter extends BGARecyclerViewAdapter<SiteInfo> {

    public SiteListAdapter(Context context, RecyclerView recyclerView, int layoutRes) {
        super(recyclerView, layoutRes);
        mContext = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SiteInfo model) {
        helper.setText(R.id.tv_name, model.name);
        helper.setText(R.id.tv_address, model.address);
        // The "0.00" pattern always gives two decimals, so 3.456 shows "3.46km" and 5 shows
        // "5.00km".
        helper.setText(R.id.tv_distance, new DecimalFormat("0.00").format(model.distance) + "km");
        // time 由页面按距离算出, 单位分钟, 如 "30.0"
        if (model.time != null) {
            // A numeric string such as "12.6" rounds to 13 and shows "约13分钟". A non-numeric value
            // throws NumberFormatException.
            helper.setText(R.id.tv_time, "约" + Math.round(Double.parseDouble(model.time)) + "分钟");
        } else {
            // Cleared so that a recycled row does not keep another station's time.
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_price, model.price + "元/度");
        helper.setText(R.id.tv_free, "空闲" + model.freeCount + "/" + model.totalCount);
    }
}
