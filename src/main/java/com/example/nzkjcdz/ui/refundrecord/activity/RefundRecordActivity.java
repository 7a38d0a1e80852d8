/*
 * Lists the member's past refunds. initData sets up the title bar, shows the optional instruction
 * extra, installs an inline adapter that formats each record, then immediately requests
 * refundListHis; the reply fills the adapter and toggles the empty label. A 40102 reply clears
 * user status and shows show20Dialog instead.
 */
package com.example.nzkjcdz.ui.refundrecord.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.refundrecord.bean.JsonRefundRecord;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

/**
 * 退款记录 (refundListHis), extra refundInstruction 显示在下方
 */
public class RefundRecordActivity extends BaseActivity {

    private TitleBarLayout titleBar;
    private TextView tv_refund_record_empty;
    /**
     * Created in initData before getRefundRecord runs, so the response callback can call setData
     * on it.
     */
    private BGAAdapterViewAdapter<JsonRefundRecord.RefundLists> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_record;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("退款记录");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        tv_refund_record_empty = findViewById(R.id.tv_refund_record_empty);
        String refundInstruction = getIntent().getStringExtra("refundInstruction");
        // Without the extra the instruction view keeps its layout default text.
        if (refundInstruction != null) {
            ((TextView) findViewById(R.id.tv_refund_record_instruction)).setText("退款说明: " + refundInstruction);
        }
        adapter = new BGAAdapterViewAdapter<JsonRefundRecord.RefundLists>(this, R.layout.item_refund_record) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, JsonRefundRecord.RefundLists model) {
                // money is a string of cents converted to yuan with two decimals, for example
                // "1500" shows 15.00元.
                helper.setText(R.id.tv_refund_record_money, new DecimalFormat("0.00").format(Double.parseDouble(model.money) / 100) + "元");
                helper.setText(R.id.tv_refund_record_time, model.time);
                // status is shown exactly as sent, with no mapping to labels.
                helper.setText(R.id.tv_refund_record_status, model.status);
            }
        };
        ((ListView) findViewById(R.id.lv_refund_record)).setAdapter(adapter);
        // The request starts only after the adapter exists, because the callback writes into it.
        getRefundRecord();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getRefundRecord() {
        // The wait dialog is dismissed in both callbacks.
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.refundListHis)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("退款记录", response);
                        try {
                            JsonRefundRecord info = new Gson().fromJson(response, JsonRefundRecord.class);
                            // A success reply with no list falls through to the generic error
                            // toast rather than showing the empty label.
                            if (info.failReason == 0 && info.refundLists != null) {
                                adapter.setData(info.refundLists);
                                // The empty label is visible only when the server returns an empty
                                // list.
                                tv_refund_record_empty.setVisibility(info.refundLists.isEmpty() ? View.VISIBLE : View.GONE);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(RefundRecordActivity.this);
                            } else {
                                showToast("获取数据失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed, and the list keeps whatever it showed
                            // before.
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }
}
