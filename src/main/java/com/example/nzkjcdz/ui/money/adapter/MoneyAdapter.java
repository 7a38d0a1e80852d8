/*
 * Fills each wallet record into a row: title and time as given, and the amount converted from fen
 * to yuan with two decimals. Positive amounts get a "+" and green. Zero and negatives are red, and
 * negatives already carry their own minus sign.
 */
package com.example.nzkjcdz.ui.money.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.bean.MoneyInfo;

import java.text.DecimalFormat;

/**
 * 钱包流水: 说明、时间和金额(元), 收入绿色带 "+", 支出红色
 */
public class MoneyAdapter extends BGARecyclerViewAdapter<MoneyInfo.Money> {

    public MoneyAdapter(RecyclerView recyclerView, int layoutRes) {
        super(recyclerView, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MoneyInfo.Money model) {
        helper.setText(R.id.tv_remark, model.title);
        helper.setText(R.id.tv_time, model.time);
        // Dividing by 100.0 keeps the cents, e.g. -1550 is shown as -15.50.
        String money = new DecimalFormat("0.00").format(model.amount / 100.0);
        if (model.amount > 0) {
            helper.setText(R.id.tv_amount, "+" + money);
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#30B458"));
        } else {
            helper.setText(R.id.tv_amount, money);
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FE4D16"));
        }
    }
}
