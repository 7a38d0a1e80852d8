/*
 * Binds refundable top-up records to rows of the layout given to the constructor, which must
 * contain tv_remark, tv_time and tv_amount. The cent amount is divided by 100.0 and formatted with
 * two decimals, so 1999 shows 19.99元 and 5 shows 0.05元.
 */
package com.example.nzkjcdz.ui.refund.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;

import java.text.DecimalFormat;

/**
 * 可退款的充值记录: 充值方式、时间和金额(元)
 */
public class RefundsAdapter extends BGARecyclerViewAdapter<JsonRefund.RechargeListsBean> {

    public RefundsAdapter(RecyclerView recyclerView, int layoutRes) {
        super(recyclerView, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonRefund.RechargeListsBean model) {
        helper.setText(R.id.tv_remark, model.getRemark());
        helper.setText(R.id.tv_time, model.getTime());
        helper.setText(R.id.tv_amount, new DecimalFormat("0.00").format(model.getAmount() / 100.0) + "元");
    }
}
