/*
 * Shows one refundable top-up passed in by the caller and, after the user confirms a dialog, asks
 * the server to return that amount. initData reads the serialized RechargeListsBean from the
 * intent and fills remark, time and amount; refund sends its id and cent amount. On success it
 * posts a RefundEvent and a back event, both true, on the default EventBus, then finishes the
 * page.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefundTwo;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;

/**
 * 退款详情: bundle 中的 rechargeListsBean (可退款的一笔充值) 与 refundInstruction; 申请退回这笔充值 (refund)
 */
public class RefundDetailsActivity extends BaseActivity {

    private TitleBarLayout titleBar;
    /**
     * Set once in initData from the intent extra and read again by refund for the id and amount.
     */
    private JsonRefund.RechargeListsBean rechargeListsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("退款详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The confirm button is wired here; the back arrow reaches onClick through setBackOnClick.
        findViewById(R.id.bt_refund_details_ok).setOnClickListener(this);
        // The extra key must match the one the caller used; the bean travels through the intent
        // because RechargeListsBean is Serializable.
        rechargeListsBean = (JsonRefund.RechargeListsBean) getIntent().getSerializableExtra("rechargeListsBean");
        String refundInstruction = getIntent().getStringExtra("refundInstruction");
        setText(R.id.tv_refund_details_remark, rechargeListsBean.getRemark());
        setText(R.id.tv_refund_details_time, rechargeListsBean.getTime());
        // The amount is in cents and dividing by 100.0 keeps the fraction, for example 2050 shows
        // 20.50 where integer division would give 20.
        setText(R.id.tv_refund_details_amount, new DecimalFormat("0.00").format(rechargeListsBean.getAmount() / 100.0));
        // Without an instruction extra the instruction view keeps its layout default text.
        if (refundInstruction != null) {
            setText(R.id.tv_refund_details_instruction, "退款说明: " + refundInstruction);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_refund_details_ok:
                // A new dialog is built per click; only its confirm action sends the request and
                // cancel does nothing.
                DialogUtils dialog = new DialogUtils();
                dialog.showDialog(this, "提交申请退款", "退款金额将原路退回到充值账户。", "确定", "取消");
                dialog.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        refund();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    //退回这笔充值
    private void refund() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("sellerNo", Constants.SELLERNO);
        // id selects the top-up and balance is its full amount in cents, so the whole top-up is
        // requested back.
        json.addProperty("id", rechargeListsBean.getId());
        json.addProperty("balance", rechargeListsBean.getAmount());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.refund)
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
                        Utils.out("退款", response);
                        try {
                            JsonRefundTwo info = new Gson().fromJson(response, JsonRefundTwo.class);
                            if (info.getFailReason() == 0) {
                                // The events are posted before finish, so subscribers learn of the
                                // refund as this page closes.
                                EventBus.getDefault().post(new RefundEvent(true));
                                EventBus.getDefault().post(new back(true));
                                showToast("提交成功");
                                finish();
                            } else {
                                // The server message is shown as is for any nonzero failReason.
                                showToast("" + info.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse error is reported to the user the same way as a connection
                            // failure.
                            e.printStackTrace();
                            showToast("连接失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }

    /**
     * Casts the found view to TextView, so every id passed here must be a TextView in
     * activity_refund_details.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
