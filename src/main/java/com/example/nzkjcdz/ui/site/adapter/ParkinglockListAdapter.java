/*
 * Renders AmountMoneyInfo items as selectable tiles in an AdapterView, each with its money text, a
 * background shape and a lock icon. The ll container is registered for child clicks. Each tile's
 * look is decided first by the isChecked flag, then, for unchecked tiles, by whether money is
 * exactly "1#". A caller changes the selection by updating isChecked and refreshing the adapter,
 * which rebinds every visible tile.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;

public class ParkinglockListAdapter extends BGAAdapterViewAdapter<AmountMoneyInfo> {
    public ParkinglockListAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.ll);
    }

    /**
     * The annotation marks this method as needing API level 16, the first level with
     * View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AmountMoneyInfo item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        LinearLayout ll = helper.getView(R.id.ll);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        tv_money.setText(item.money);
        // A checked tile uses parklock_shape with lock1 whatever its text. The unchecked branch
        // below picks between two looks.
        if (item.isChecked) {
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.parklock_shape));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FFFFFF"));
            iv_lock.setBackground(mContext.getResources().getDrawable(R.mipmap.lock1));
        } else {

            // Only the exact text "1#" gets this background and lock2. A null money throws here.
            if (item.money.equals("1#")) {
                ll.setBackground(mContext.getResources().getDrawable(R.drawable.unparklock_shape));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#666666"));
                iv_lock.setBackground(mContext.getResources().getDrawable(R.mipmap.lock2));
            } else {
                ll.setBackground(mContext.getResources().getDrawable(R.drawable.unreservation_shape));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#666666"));
                iv_lock.setBackground(mContext.getResources().getDrawable(R.mipmap.lock1));
            }
        }

    }
}
