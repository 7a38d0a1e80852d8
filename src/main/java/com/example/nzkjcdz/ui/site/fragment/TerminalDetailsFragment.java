/*
 * Shows one charging gun's status, power, prices, balance and estimated charge quota, and can
 * start charging on it. pileno and gunno come from the hosting activity's intent. getGunDetails
 * fetches the gun and, on success, stores the result in gunInfo and fills the views through
 * showGun. The refresh button and a failed start call it again. showPriceDetails reads gunInfo, so
 * it does nothing until a fetch has succeeded. startCharge needs a login token; on success it
 * posts an IsCharing event, opens ChargeActivity and finishes the host activity.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.ChargeInfo;
import com.example.nzkjcdz.ui.site.adapter.PriceDetailsGunSubAdapter;
import com.example.nzkjcdz.ui.site.bean.GunDetailsInfo;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsGunInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 充电枪详情: 状态、快慢充、电价(饼图为电费与服务费)、余额与可充额度, 开始充电
 */
public class TerminalDetailsFragment extends BaseFragment {

    ImageView iv_back;
    ImageView iv_refresh;
    ImageView iv_item_select_state;
    TextView tv_gun_name;
    TextView tv_state;
    TextView tv_fast;
    TextView tv_discount;
    TextView tv_soc;
    TextView tv_time;
    TextView tv_remain_time;
    TextView tv_current;
    TextView tv_power;
    TextView tv_powerName;
    TextView tv_voltage;
    TextView tv_price;
    TextView tv_electricityPrice;
    Button bt_openCharge;
    TextView tv_servicePrice;
    TextView tv_appointPrice;
    TextView tv_parkingPrice;
    TextView tv_balance;
    TextView tv_quota;
    RelativeLayout rl_frequency;
    RelativeLayout rl_mode;
    RelativeLayout rl_titleBar;
    LinearLayout ll_discount;
    TextView tv_text_discount;
    TextView tv_frequency;
    ImageView iv_fix_error;
    TextView tv_models;
    FrameLayout mFlNearPop;
    ScrollView scroll_view;
    PieChartView pcv_pieView;
    LinearLayout ll_current_soc;
    LinearLayout ll_remain_time;
    LinearLayout ll_surplus_time;
    LinearLayout ll_my_balance;
    ImageView iv_models;
    RelativeLayout rl_quota;

    private String pileno;
    private String gunno;
    private GunDetailsInfo gunInfo;
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terminal_details;
    }

    @Override
    protected void initData() {
        // Reads the host activity's intent, not fragment arguments, so the activity must be
        // started with "pileno" and "gunno" extras.
        Intent intent = getActivity().getIntent();
        pileno = intent.getStringExtra("pileno");
        gunno = intent.getStringExtra("gunno");
        //充电中的实时数据在充电页显示, 充电次数本页没有数据
        ll_current_soc.setVisibility(View.GONE);
        ll_surplus_time.setVisibility(View.GONE);
        ll_remain_time.setVisibility(View.GONE);
        rl_frequency.setVisibility(View.GONE);
    }

    @Override
    protected void getNetworkRequest() {
        getGunDetails();
    }

    //枪详情
    private void getGunDetails() {
        // Closed again in both callbacks, whether the request fails or returns.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("pileno", pileno);
        json.addProperty("gunno", gunno);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryGunDatil)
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
                        Utils.out("枪详情", response);
                        try {
                            GunDetailsInfo info = new Gson().fromJson(response, GunDetailsInfo.class);
                            // gunInfo is only replaced on success, so a failed refresh keeps the
                            // last good details for the price dialog.
                            if (info.failReason == 0) {
                                gunInfo = info;
                                // showGun runs inside the try, so a non-numeric price, balance or
                                // pie value shows the generic failure toast. gunInfo has already
                                // been replaced by then.
                                showGun(info);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取数据失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }

    private void showGun(GunDetailsInfo info) {
        // Title is the pile number, a dash, and Utils.gunName applied to the gun number.
        tv_gun_name.setText(info.pileno + "-" + Utils.gunName(info.gunno));
        // stateName and stateIcon map the same status strings; comparisons are exact, so "Problem"
        // must match in that mixed case.
        tv_state.setText(stateName(info.gunStatus));
        iv_item_select_state.setBackgroundResource(stateIcon(info.gunStatus));
        tv_fast.setText(info.fast ? "快充" : "慢充");
        // The DecimalFormat "0.00" always shows two decimals, for example power 7 shows as "7.00".
        tv_power.setText(df.format(info.power));
        // An empty or missing discount hides the whole discount row.
        if (TextUtils.isEmpty(info.discount)) {
            ll_discount.setVisibility(View.GONE);
        } else {
            ll_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(info.discount);
        }
        tv_price.setText(info.price);
        tv_electricityPrice.setText(info.electricityPrice);
        tv_servicePrice.setText(info.servicePrice);
        tv_appointPrice.setText(info.appointPrice + "元");
        tv_parkingPrice.setText(info.parkingPrice + "元/小时");
        //余额与可充额度(余额按当前电价可充的度数)
        if (info.balance == null) {
            ll_my_balance.setVisibility(View.GONE);
            rl_quota.setVisibility(View.GONE);
        } else {
            // The balance is divided by 100 and the quota is balance divided by price. For example
            // balance "5000" and price "1.25" show 50.00 and "约40.00度"; a price of 0 or less shows
            // 0.00.
            double balance = Double.parseDouble(info.balance) / 100;
            double price = Double.parseDouble(info.price);
            ll_my_balance.setVisibility(View.VISIBLE);
            rl_quota.setVisibility(View.VISIBLE);
            tv_balance.setText(df.format(balance));
            tv_quota.setText("约" + df.format(price > 0 ? balance / price : 0) + "度");
        }
        //饼图: 电费与服务费
        List<SliceValue> values = new ArrayList<>();
        // Slice sizes are the electricity and service prices, so the chart shows their share of
        // the total price written in the center.
        values.add(new SliceValue(Float.parseFloat(info.electricityPrice), Color.parseColor("#30B458")).setLabel("电费" + info.electricityPrice));
        values.add(new SliceValue(Float.parseFloat(info.servicePrice), Color.parseColor("#F3AC1F")).setLabel("服务费" + info.servicePrice));
        PieChartData data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasCenterCircle(true);
        data.setCenterText1(info.price);
        data.setCenterText2("元/度");
        pcv_pieView.setPieChartData(data);
    }

    /**
     * Any unlisted status, including ones spelled in other case, is shown as its raw text.
     */
    private String stateName(String status) {
        if ("FREE".equals(status)) {
            return "空闲";
        } else if ("CHARGEPREPARE".equals(status)) {
            return "准备开始";
        } else if ("CHARGING".equals(status)) {
            return "充电中";
        } else if ("CHARGEFINISH".equals(status)) {
            return "充电完成";
        } else if ("Problem".equals(status)) {
            return "故障";
        } else if ("OFFLINE".equals(status)) {
            return "离线";
        } else if ("CHARGELOCK".equals(status)) {
            return "锁枪";
        } else if ("BESPEAK".equals(status)) {
            return "已预约";
        }
        return "" + status;
    }

    /**
     * FREE has no branch of its own; it and any unlisted status get the site_free icon.
     */
    private int stateIcon(String status) {
        if ("CHARGEPREPARE".equals(status)) {
            return R.mipmap.site_ready;
        } else if ("CHARGING".equals(status)) {
            return R.mipmap.site_busy;
        } else if ("CHARGEFINISH".equals(status)) {
            return R.mipmap.site_complete;
        } else if ("Problem".equals(status)) {
            return R.mipmap.site_error;
        } else if ("OFFLINE".equals(status)) {
            return R.mipmap.site_off;
        } else if ("CHARGELOCK".equals(status)) {
            return R.mipmap.site_locking;
        } else if ("BESPEAK".equals(status)) {
            return R.mipmap.yuyue;
        }
        return R.mipmap.site_free;
    }

    //开始充电
    private void startCharge() {
        // Without a token the user is sent to login and no request is made.
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "正在启动充电...");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("pileno", pileno);
        json.addProperty("gunno", gunno);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.startChargeVersion)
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
                        Utils.out("开始充电", response);
                        try {
                            ChargeInfo info = new Gson().fromJson(response, ChargeInfo.class);
                            if (info.failReason == 0) {
                                showToast("启动充电成功");
                                // Posts IsCharing("1") so subscribers elsewhere learn that a
                                // charge has started.
                                EventBus.getDefault().post(new IsCharing("1"));
                                // ChargeActivity receives its values as lists, so each holds the
                                // single value returned by the server, not this page's fields.
                                ArrayList<String> busIds = new ArrayList<>();
                                ArrayList<String> pilenos = new ArrayList<>();
                                ArrayList<String> gunnos = new ArrayList<>();
                                busIds.add(info.busId);
                                pilenos.add(info.pileno);
                                gunnos.add(info.gunno);
                                Intent intent = new Intent(getActivity(), ChargeActivity.class);
                                intent.putStringArrayListExtra("busId", busIds);
                                intent.putStringArrayListExtra("pileno", pilenos);
                                intent.putStringArrayListExtra("gunno", gunnos);
                                startActivity(intent);
                                // Finishing the host means back from the charging page does not
                                // return to this gun page.
                                getActivity().finish();
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("" + info.message);
                                // Other failures reload the details, so the shown status reflects
                                // why starting failed.
                                getGunDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("启动充电失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }

    //价格详情: 各时段电价
    private void showPriceDetails() {
        // Nothing opens until details have loaded and include charging stages.
        if (gunInfo == null || gunInfo.chargingStage == null) {
            return;
        }
        List<PriceDetailsGunInfo.ChargingStage> stages = gunInfo.chargingStage;
        List<PriceDetailsGunInfo.ChargingStage> lists = new ArrayList<>();
        for (int i = 0; i < stages.size(); i++) {
            PriceDetailsGunInfo.ChargingStage bean = new PriceDetailsGunInfo.ChargingStage();
            bean.stageEnum = stages.get(i).stageEnum;
            bean.powerprice = stages.get(i).powerprice + "元/度";
            // Each stage ends where the next one starts and the last one ends at 24:00, assuming
            // stages arrive in start-time order. For example starts "00:00", "08:00", "22:00" give
            // "00:00-08:00", "08:00-22:00", "22:00-24:00".
            bean.time = stages.get(i).time + "-" + (i == stages.size() - 1 ? "24:00" : stages.get(i + 1).time);
            lists.add(bean);
        }
        ListView listView = new ListView(getActivity());
        PriceDetailsGunSubAdapter adapter = new PriceDetailsGunSubAdapter(getActivity(), R.layout.item_price_gun_stage);
        listView.setAdapter(adapter);
        adapter.setData(lists);
        // Shown with only a confirm button and no listener, so closing it changes nothing.
        new AlertDialog.Builder(getActivity()).setTitle("价格详情").setView(listView).setPositiveButton("确定", null).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_refresh:
                getGunDetails();
                break;
            case R.id.bt_openCharge:
                startCharge();
                break;
            case R.id.rl_mode:
                // A fixed explanation shown with a single confirm button.
                new DialogUtils().showRefundMsg(getActivity(), "充电方式", "充满为止: 电池充满后自动结束充电", "确定");
                break;
            case R.id.iv_fix_error:
                //纠错: 联系客服
                startActivity(new Intent(getActivity(), KfActivity.class));
                break;
            case R.id.ll_details:
                showPriceDetails();
                break;
        }
    }
}
