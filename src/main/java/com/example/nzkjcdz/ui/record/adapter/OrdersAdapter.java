/*
 * Binds charge bills to item_orders rows, turning the cent total into yuan and the status code
 * into a Chinese label. yuan and statusName are static so other screens reuse them;
 * AskReceiptsFragment formats its invoice total with yuan.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;

import java.text.DecimalFormat;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * 充电订单列表 (订单页与申请发票页)
 */
public class OrdersAdapter extends BGAAdapterViewAdapter<OrderInfo.Bill> {

    public OrdersAdapter(Context context) {
        super(context, R.layout.item_orders);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderInfo.Bill bill) {
        helper.setText(R.id.tv_order_station, bill.stationName);
        helper.setText(R.id.tv_order_status, statusName(bill.billStatus));
        helper.setText(R.id.tv_order_time, bill.startTime);
        helper.setText(R.id.tv_order_energy, bill.energy + "度");
        helper.setText(R.id.tv_order_money, yuan(bill.totalMoney) + "元");
    }

    /** 分 → 元, 如 "3315" → "33.15" */
    public static String yuan(String cents) {
        try {
            // Any parse failure, including null or non-numeric input, falls back to "0.00"; for
            // example "5" gives 0.05 and "100000" gives 1000.00 with no grouping separator.
            return new DecimalFormat("######0.00").format(Double.parseDouble(cents) / 100);
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String statusName(String billStatus) {
        if ("Paid".equals(billStatus)) {
            return "已支付";
        } else if ("Unpaid".equals(billStatus)) {
            return "未支付";
        } else if ("Cancelled".equals(billStatus)) {
            return "已取消";
        }
        // Unknown codes pass through unchanged and null becomes an empty string, so the row never
        // shows the word null.
        return billStatus == null ? "" : billStatus;
    }
}
