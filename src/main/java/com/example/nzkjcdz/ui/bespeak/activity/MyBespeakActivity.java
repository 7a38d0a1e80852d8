/*
 * Lists the user's reservations. initData wires the list to a BespeakAdapter, and tapping a row
 * opens BespeakDetailsActivity with that bill's id and status. The list is loaded in onResume, so
 * it is fetched on first display and again each time the user returns, for example after
 * cancelling in the detail screen. statusName turns status codes into labels and is also used by
 * the detail screen.
 */
package com.example.nzkjcdz.ui.bespeak.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.bean.JsonBespeak;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 我的预约 (bespeakList), 点击一条打开预约详情
 */
public class MyBespeakActivity extends BaseActivity {

    private TitleBarLayout titleBar;
    private TextView tv_bespeak_empty;
    private BespeakAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bespeak;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的预约");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The empty-state text is shown only after a successful load that returns zero bills.
        tv_bespeak_empty = findViewById(R.id.tv_bespeak_empty);
        ListView lv_bespeak = findViewById(R.id.lv_bespeak);
        adapter = new BespeakAdapter();
        lv_bespeak.setAdapter(adapter);
        lv_bespeak.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra keys must match what BespeakDetailsActivity reads, including the
                // capitalised AppointStatusEnum.
                JsonBespeak.AppointBill bill = adapter.getItem(position);
                Intent intent = new Intent(MyBespeakActivity.this, BespeakDetailsActivity.class);
                intent.putExtra("appointBillId", bill.id);
                intent.putExtra("AppointStatusEnum", bill.appointStatusEnum);
                startActivity(intent);
            }
        });
    }

    //回到本页时刷新(取消预约后状态会变)
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a fresh request and shows the wait dialog again.
        getBespeakList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getBespeakList() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.bespeakList)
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
                        Utils.out("预约列表", response);
                        try {
                            JsonBespeak info = new Gson().fromJson(response, JsonBespeak.class);
                            // A successful reply with a null list falls through to the final
                            // branch, because 0 is not 40102, and shows the generic failure toast.
                            if (info.failReason == 0 && info.appointBills != null) {
                                adapter.setData(info.appointBills);
                                // The empty text follows the list size: zero bills shows it, one
                                // or more hides it.
                                tv_bespeak_empty.setVisibility(info.appointBills.isEmpty() ? View.VISIBLE : View.GONE);
                            } else if (info.failReason == 40102) {
                                // failReason 40102 clears the stored user status and opens the
                                // show20Dialog dialog instead of showing data.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(MyBespeakActivity.this);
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

    //预约状态
    static String statusName(String status) {
        if ("JinXingZhong".equals(status)) {
            return "进行中";
        } else if ("YiQuXiao".equals(status)) {
            return "已取消";
        } else if ("YiGuoQi".equals(status)) {
            return "已过期";
        } else if ("YiWanCheng".equals(status)) {
            return "已完成";
        }
        // An unknown code is shown as it is, and a null status becomes the text "null" through
        // concatenation.
        return "" + status;
    }

    /**
     * Adapter over AppointBill items; the item click listener reads bills back from it by position
     * through getItem.
     */
    private class BespeakAdapter extends BGAAdapterViewAdapter<JsonBespeak.AppointBill> {

        BespeakAdapter() {
            // Each row inflates item_my_bespeak, and fillData fills it for the bill at that
            // position.
            super(MyBespeakActivity.this, R.layout.item_my_bespeak);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, JsonBespeak.AppointBill model) {
            helper.setText(R.id.tv_bespeak_station, model.stationName);
            helper.setText(R.id.tv_bespeak_status, statusName(model.appointStatusEnum));
            // Joins the pile number and the gun name from Utils.gunName with a dash, followed by
            // the duration: a 30-minute bill ends in "时长: 30分钟".
            helper.setText(R.id.tv_bespeak_gun, "电桩: " + model.pileno + "-" + Utils.gunName(model.gunno) + "  时长: " + model.time + "分钟");
            helper.setText(R.id.tv_bespeak_start, "预约时间: " + model.startTime);
        }
    }
}
