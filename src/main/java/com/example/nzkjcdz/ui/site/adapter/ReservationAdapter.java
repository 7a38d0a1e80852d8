/*
 * Shows JsonReservation.RulesBean choices as tiles in an AdapterView, each labelled with its time
 * and styled by its isChecked flag. ll_reservation is registered for child clicks, so the host
 * selects a tile by setting isChecked and refreshing.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;

public class ReservationAdapter extends BGAAdapterViewAdapter<JsonReservation.RulesBean> {
    public ReservationAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.ll_reservation);
    }

    /**
     * Annotated for API 16 because View.setBackground exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonReservation.RulesBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // The time "全部" is shown as it is, and any other value gets the suffix "分钟", so "30" shows
        // as "30分钟". getTime() must not return null.
        if (item.getTime().equals("全部")) {
            tv_name.setText("全部");
        } else {
            tv_name.setText(item.getTime() + "分钟");
        }

        LinearLayout ll = helper.getView(R.id.ll_reservation);
        TextView tv = helper.getView(R.id.tv);
        // A checked tile uses parklock_shape, the same shape as a checked parking-lock tile.
        // tv_name and tv change color together.
        if (item.isChecked) {
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.parklock_shape));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv, Color.parseColor("#FFFFFF"));
        } else {
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.unreservation_shape));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv, Color.parseColor("#666666"));
        }
    }
}
