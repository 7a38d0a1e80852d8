/*
 * Shows one card for each charging order passed in as three parallel string-list extras, polls
 * live data for each order and lets the user stop any of them. A Handler runnable queries every
 * order not yet marked finished, then reposts itself. It runs from onResume until onPause, or
 * until a failReason 40102 reply. Each reply either fills the card's live fields or, on status
 * "Finish", switches the card to its finished state. Stopping goes through a confirm dialog, then
 * stopCharge, which shows the bill and marks the card finished. The cards, the finished array and
 * the three lists all share one index per order.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.scan.bean.ChargeInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 充电中: extras busId, pileno, gunno (ArrayList<String>) 的每一单显示实时数据, 每5秒刷新, 可结束充电
 */
public class ChargeActivity extends BaseActivity {

    /**
     * Poll interval in milliseconds; run() reposts itself with this delay, so each unfinished
     * order is queried about every 5 s while the screen is resumed.
     */
    private static final int REFRESH_TIME = 5000;

    private TitleBarLayout titleBar;
    /**
     * Index i of busIds, pilenos and gunnos describes the same order, and cards and finished use
     * that same index.
     */
    private ArrayList<String> busIds;
    private ArrayList<String> pilenos;
    private ArrayList<String> gunnos;
    private ArrayList<View> cards = new ArrayList<>();
    /**
     * Sized to busIds in initData; showFinished sets an entry to true, and refresh then skips that
     * index so a finished order is not polled again.
     */
    private boolean[] finished;
    /**
     * Formats yuan to two decimals, e.g. 12.3 gives "12.30".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Handler handler = new Handler();
    private Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // Sends one independent request per unfinished order, even if an earlier reply for it
            // has not come back.
            for (int i = 0; i < busIds.size(); i++) {
                if (!finished[i]) {
                    queryCharge(i);
                }
            }
            // Reposting from inside run() keeps the loop going; removeCallbacks in onPause or on
            // failReason 40102 removes the pending post and ends it.
            handler.postDelayed(this, REFRESH_TIME);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("充电中");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        busIds = getIntent().getStringArrayListExtra("busId");
        pilenos = getIntent().getStringArrayListExtra("pileno");
        gunnos = getIntent().getStringArrayListExtra("gunno");
        // With no busId extra the list is empty, so no cards are built, finished has length 0 and
        // each refresh does nothing.
        if (busIds == null) {
            busIds = new ArrayList<>();
        }
        finished = new boolean[busIds.size()];
        LinearLayout ll_charge_list = findViewById(R.id.ll_charge_list);
        for (int i = 0; i < busIds.size(); i++) {
            View card = LayoutInflater.from(this).inflate(R.layout.item_charge, ll_charge_list, false);
            setText(card, R.id.tv_charge_gun, gunName(pilenos.get(i), gunnos.get(i)));
            // Captured per card so each stop button confirms and stops only its own order.
            final int index = i;
            card.findViewById(R.id.bt_charge_stop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmStop(index);
                }
            });
            ll_charge_list.addView(card);
            cards.add(card);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the first poll at once rather than after the first 5 s delay.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops further polling while the screen is hidden; requests already sent can still
        // answer.
        handler.removeCallbacks(refresh);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    //实时数据
    private void queryCharge(final int index) {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("busId", busIds.get(index));
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.querChargeOnline)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("实时数据失败", "");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("实时数据", response);
                        // A reply can arrive after the activity has begun finishing, so the card
                        // is left alone.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            ChargeInfo info = new Gson().fromJson(response, ChargeInfo.class);
                            if (info.failReason == 0) {
                                View card = cards.get(index);
                                // A finished order shows its totalMoney and loses its stop button
                                // instead of showing live fields.
                                if ("Finish".equals(info.chargeStatus)) {
                                    showFinished(index, info.totalMoney);
                                } else {
                                    setText(card, R.id.tv_charge_soc, info.soc + "%");
                                    setText(card, R.id.tv_charge_energy, info.energy);
                                    setText(card, R.id.tv_charge_time, info.time);
                                    setText(card, R.id.tv_charge_remain, info.remainTime + "分钟");
                                    setText(card, R.id.tv_charge_power, info.power);
                                    setText(card, R.id.tv_charge_current, info.current);
                                    setText(card, R.id.tv_charge_voltage, info.voltage);
                                    setText(card, R.id.tv_charge_cost, yuan(info.cost));
                                }
                            } else if (info.failReason == 40102) {
                                handler.removeCallbacks(refresh);
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(ChargeActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /**
     * Nothing is sent until the user presses the confirm button.
     */
    private void confirmStop(final int index) {
        DialogUtils dialog = new DialogUtils();
        dialog.showDialog(this, "结束充电", "确定结束本次充电吗?", "确定", "取消");
        dialog.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                stopCharge(index);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //结束充电, 显示账单
    private void stopCharge(final int index) {
        LoadUtils.showWaitProgress(this, "正在结束充电...");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("busId", busIds.get(index));
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.stopChargeVersionTwo)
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
                        Utils.out("结束充电", response);
                        try {
                            ChargeInfo info = new Gson().fromJson(response, ChargeInfo.class);
                            // A success reply without a bill falls through to the final branch and
                            // toasts its message.
                            if (info.failReason == 0 && info.bill != null) {
                                ChargeInfo.Bill bill = info.bill;
                                showFinished(index, bill.totalMoney);
                                // Notifies EventBus subscribers with IsCharing("1") after the
                                // order has ended.
                                EventBus.getDefault().post(new IsCharing("1"));
                                // The last line depends on billStatus: "Paid" gives the deducted
                                // text, and any other value gives the pending-payment text.
                                String msg = "站点: " + bill.stationName
                                        + "\n电桩: " + gunName(bill.pileno, bill.gunno)
                                        + "\n开始时间: " + bill.startTime
                                        + "\n结束时间: " + bill.endTime
                                        + "\n充电量: " + bill.energy + "度"
                                        + "\n电费: " + yuan(bill.electricMoney) + "元"
                                        + "\n服务费: " + yuan(bill.serviceMoney) + "元"
                                        + "\n合计: " + yuan(bill.totalMoney) + "元"
                                        + "\n" + ("Paid".equals(bill.billStatus) ? "已从余额扣款" : "余额不足,订单待支付");
                                new DialogUtils().showDialog2(ChargeActivity.this, "充电账单", msg, "确定", null);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(ChargeActivity.this);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("结束充电失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }

    /**
     * Shared by the poll and stop paths; hiding the button means a finished order cannot be
     * stopped a second time.
     */
    private void showFinished(int index, String totalMoney) {
        finished[index] = true;
        View card = cards.get(index);
        setText(card, R.id.tv_charge_status, "充电已结束");
        setText(card, R.id.tv_charge_cost, yuan(totalMoney));
        card.findViewById(R.id.bt_charge_stop).setVisibility(View.GONE);
    }

    //分 → 元
    private String yuan(String cents) {
        // Amounts arrive as cent strings: "2050" becomes 20.5, then "20.50". Null becomes "--",
        // and a non-numeric string throws NumberFormatException, which the callers' try blocks
        // catch.
        return cents == null ? "--" : df.format(Double.parseDouble(cents) / 100);
    }

    //电桩号-枪号
    private String gunName(String pileno, String gunno) {
        // Joins the pile number and the result of Utils.gunName(gunno) with a hyphen.
        return pileno + "-" + Utils.gunName(gunno);
    }

    /**
     * Assumes the id names a TextView inside the given card.
     */
    private static void setText(View card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }
}
