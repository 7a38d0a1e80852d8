/*
 * Lets the user ask for a refund of their account balance. The balance, its whole-number form and
 * the refund rules text come from the host activity's intent. The refundable recharge records are
 * fetched from the server and listed, and tapping a record opens its details. Confirming a refund
 * checks the charging status first and calls applyRefund only when the status is "Free"; success
 * posts a RefundEvent and closes the host activity. The EventBus registration made in initData is
 * dropped in onDestroyView, and while registered a true back event also closes the host activity.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundDetailsActivity;
import com.example.nzkjcdz.ui.refund.adapter.RefundsAdapter;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefundTwo;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordActivity;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退款申请
 */

public class RefundFragment extends BaseFragment implements BGAOnRVItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @BindView(R.id.tv_Refund_Instructions)
    TextView tv_Refund_Instructions;
    @BindView(R.id.tv_Contact_Customer_Service)
    TextView tv_Contact_Customer_Service;
    @BindView(R.id.bt_refund_Record)
    Button bt_refund_Record;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tv_Noorder)
    LinearLayout ll_tv_Noorder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_ok)
    Button bt_ok;

    /**
     * The list given to the adapter, replaced as a whole on each usable list response;
     * onRVItemClick reads from it by position, so it must stay the same list the adapter shows.
     */
    private List<JsonRefund.RechargeListsBean> refund_list = new ArrayList<>();
    private RefundsAdapter refundsAdapter;
    /**
     * Balance display text from the intent, or null when the extra is absent; the OK and
     * item-click checks parse it as a double.
     */
    private String balance;
    private String balanceStr;
    /**
     * Integer form of balanceStr, sent as "balance" in the refund request; it stays 0 when no
     * balance extra was passed, because it is only set inside the null check in initData.
     */
    private int totalBalance;
    private String memberId;
    /**
     * Rules text from the intent, shown by ShowRefund and passed on to the record and details
     * screens.
     */
    private String refundInstruction;

    @Override
    protected int getLayoutResource() {
        return R.layout.refund_fargment;
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroyView, then reads the
     * intent extras and wires the adapter and item clicks.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setTitle("申请退款");
        titleBar.setBackVisibility(View.VISIBLE);
        Intent intent = getActivity().getIntent();
        balance = intent.getStringExtra("balance");
        balanceStr = intent.getStringExtra("balanceStr");
        refundInstruction = intent.getStringExtra("refundInstruction");
        // The null check is on balance, but balanceStr is the one parsed, so both extras must come
        // together and balanceStr must be whole-number text for Integer.valueOf.
        if (balance!=null) {
            tv_money.setText(""+balance);
            totalBalance = Integer.valueOf(balanceStr);
        }
        refundsAdapter = new RefundsAdapter(recyclerView,R.layout.lv_item_refund);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(refundsAdapter);
        refundsAdapter.setOnRVItemClickListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // With pull-to-refresh and load-more both off, the list changes only when
        // getNetworkRequest runs.
        refreshLayout.setEnableLoadMore(false);//禁止上拉加载功能
        refreshLayout.setEnableRefresh(false);//禁止下拉刷新功能
    }


    /**
     * Posts the token to refundList; the list and empty view change only on a parsed reply with
     * failReason 0 and a non-null list, otherwise the earlier list stays as it was.
     */
    @Override
    public void getNetworkRequest() {
        //可退款的充值记录
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.refundList).setContentJson(json.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                showToast("连接失败,请稍后再试!");
            }

            @Override
            public void onPostResponse(String response) {
                Utils.out("退款列表", response);
                JsonRefund jsonRefund = new Gson().fromJson(response, JsonRefund.class);
                // For example, failReason 0 with an empty rechargeLists clears the list and shows
                // ll_tv_Noorder, while a nonzero failReason changes nothing on screen.
                if (jsonRefund != null && jsonRefund.getFailReason() == 0 && jsonRefund.getRechargeLists() != null) {
                    refund_list.clear();
                    refund_list.addAll(jsonRefund.getRechargeLists());
                    refundsAdapter.setData(refund_list);
                    ll_tv_Noorder.setVisibility(refund_list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }).star(socket);
    }

    /**
     * 申请一键退款
     */
    private void applyRefund() {
        // The wait dialog shown here is dismissed in onPostFailure or in the finally block of
        // onPostResponse, so every outcome closes it.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // totalBalance, the integer from balanceStr, is sent here, not the display text in
        // balance.
        jsonObject.addProperty("balance", totalBalance);
        HttpSocket mSocket = new HttpSocket();
        mSocket.setInterfaceName(RequestURL.refundApply)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("查询一键退款失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        try {
                            Utils.out("查询一键退款成功", response);

                            if (response != null) {
                                Gson gson = new Gson();
                                final JsonRefundTwo jsonRefund = gson.fromJson(response.trim(),
                                        new TypeToken<JsonRefundTwo>() {
                                        }.getType());
                                // failReason 0 means accepted: RefundEvent(true) goes out to other
                                // subscribers before the host activity closes; any other code
                                // shows the server's message on the UI thread.
                                if (jsonRefund.getFailReason() == 0) {
                                    EventBus.getDefault().post(new RefundEvent(true));
                                    showToast("提交成功");
                                    getActivity().finish();
                                } else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("" + jsonRefund.getMessage());
                                        }
                                    });
                                }
                            } else {
                                showToast("连接失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse, or parses to null, lands here and is
                            // only printed; the finally block still dismisses the wait dialog.
                            e.printStackTrace();
                        } finally {
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(mSocket);
    }

    @Override
    @OnClick({R.id.tv_Refund_Instructions, R.id.tv_Contact_Customer_Service, R.id.bt_refund_Record,R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                getActivity().finish();
                break;
            //退款须知
            case R.id.tv_Refund_Instructions:
                ShowRefund();
                break;
            // 联系客服
            case R.id.tv_Contact_Customer_Service:
                startActivity(new Intent(getContext(), KfActivity.class));
                break;
            // 退款记录
            case R.id.bt_refund_Record:
                Intent intent = new Intent(getContext(), RefundRecordActivity.class);
                // The rules text travels on so the record screen can show the same rules.
                intent.putExtra("refundInstruction",refundInstruction);
                startActivity(intent);
                break;
            case R.id.bt_ok:
                // The balance text is compared as a double, so "0", "0.0" and "0.00" all count as
                // zero; without a balance (the wallet had not loaded) nothing can be refunded.
                if (balance == null || Double.valueOf(balance)==0) {
                    showToast("账号余额为0,不能退款!");
                }else {
                    Ok();
                }

                break;
        }
    }

    /**
     * Shows a confirm dialog; on confirm it asks xuanfuqiu for the charging status and calls
     * applyRefund only when that status is "Free".
     */
    private void Ok() {
        final DialogUtils mdialog = new DialogUtils();
        mdialog.showDialog(getContext(), "提交申请退款", "退款金额将根据充值途径和记录原路退回,可能会分多笔到账。", "确定", "取消");
        mdialog.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancel() {
                if (mdialog!=null) {
                    mdialog.dismiss();
                }
            }
            @Override
            public void onSave() {
                try {
                    // This wait dialog is closed in both callbacks before any toast or refund
                    // request follows.
                    LoadUtils.showWaitProgress(getActivity(), "");
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("token", App.getInstance().getToken());
                    HttpSocket mSocket = new HttpSocket();
                    mSocket.setInterfaceName(RequestURL.xuanfuqiu)
                            .setContentJson(jsonObject.toString())
                            .setPostCallback(new HttpSocket.SocketPostCallback() {
                                @Override
                                public void onPostFailure() {
                                    LoadUtils.dissmissWaitProgress();
                                    Utils.out("获取悬浮球失败", "");
                                    showToast("连接失败，请稍后再试！");
                                }

                                @Override
                                public void onPostResponse(String response) {
                                    Utils.out("获取悬浮球成功！", response);
                                    // Dismissed before applyRefund() shows its own progress, so two
                                    // dialogs never overlap.
                                    LoadUtils.dissmissWaitProgress();
                                    Gson gson = new Gson();
                                    WhetherIsChargeInfo whetherIsChargeInfo = gson.fromJson(response, WhetherIsChargeInfo.class);
                                    // For example, failReason 0 with "Charging" shows the charging
                                    // toast, while a nonzero failReason or any status other than
                                    // "Free" and "Charging" ends with no message.
                                    if (whetherIsChargeInfo != null && whetherIsChargeInfo.failReason == 0) {
                                        if ("Free".equals(whetherIsChargeInfo.chargeStatus)) {
                                            applyRefund();
                                        } else if("Charging".equals(whetherIsChargeInfo.chargeStatus)) {
                                            showToast("充电中不可以申请退款!");
                                        }
                                    }

                                }
                            }).star(mSocket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing while balance is null; with a balance of zero or less, such as "0.00", it shows
     * a toast, otherwise it opens the tapped record's details.
     */
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {

        if (balance!=null) {
            if (Double.valueOf(balance)<=0) {
                showToast("未有符合申请的退款订单，请先充值");
            }else {
                // position comes from the adapter, which was given this same list, so it indexes
                // the record the user tapped.
                JsonRefund.RechargeListsBean rechargeListsBean = refund_list.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The record goes in as Serializable, so RefundDetailsActivity must read it back
                // under the same "rechargeListsBean" key.
                bundle.putSerializable("rechargeListsBean",rechargeListsBean);
                bundle.putString("refundInstruction",refundInstruction);
                intent.putExtras(bundle);
                intent.setClass(getContext(), RefundDetailsActivity.class);
                startActivity(intent);
            }
        }
        
    }

    /**
     * Shows refundInstruction in a one-button dialog; the "" + concatenation turns a null rules
     * text into the word "null", and both listeners do nothing.
     */
    private void ShowRefund() {
        DialogUtils mdialog = new DialogUtils();
        mdialog.showRefundMsg(getContext(), "退款规则", "" + refundInstruction, "确定");
        mdialog.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData, so events stop reaching this fragment once its view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each back event posted while the fragment is registered; only a true
     * message closes the host activity.
     */
    @Subscribe
    public void OnbackEvent(back backMsg) {
        if (backMsg.getMsg()) {
            getActivity().finish();
        }
    }
}
