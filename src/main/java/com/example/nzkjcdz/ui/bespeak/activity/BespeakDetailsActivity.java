/*
 * Shows one reservation and lets the user cancel it. initData reads the bill id and status from
 * the intent and calls getAppointBill, whose reply fills the views through showBill. showBill also
 * stores the returned id and status, and cancelBespeak sends that id. The cancel button asks for
 * confirmation first. A successful cancel posts an IsCharing event on EventBus and redraws the
 * bill from the cancel reply. Both requests show a wait dialog that each callback dismisses before
 * handling the reply.
 */
package com.example.nzkjcdz.ui.bespeak.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.bean.JsonBespeak;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约详情: extras appointBillId, AppointStatusEnum; 显示预约 (getAppointBill), 进行中的可取消 (cancelBespeakList)
 */
public class BespeakDetailsActivity extends BaseActivity {

    private TitleBarLayout titleBar;
    private Button bt_bespeak_cancel;
    private String appointBillId;
    private String appointStatusEnum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bespeak_details;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("预约详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        bt_bespeak_cancel = findViewById(R.id.bt_bespeak_cancel);
        bt_bespeak_cancel.setOnClickListener(this);
        // If an extra is missing, its null value goes into the request JSON as a JSON null.
        appointBillId = getIntent().getStringExtra("appointBillId");
        appointStatusEnum = getIntent().getStringExtra("AppointStatusEnum");
        getAppointBill();
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the cancel button share this listener, told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_bespeak_cancel:
                DialogUtils dialog = new DialogUtils();
                // Only onSave starts the cancel request; onCancel just leaves the dialog without a
                // request.
                dialog.showDialog(this, "取消预约", "确定取消本次预约吗?", "确定", "取消");
                dialog.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        cancelBespeak();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    //预约详情
    private void getAppointBill() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        // The request carries the token, the seller number, and the status and id taken from the
        // intent.
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("sellerNo", Constants.SELLERNO);
        json.addProperty("appointStatus", appointStatusEnum);
        json.addProperty("id", appointBillId);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getAppointBill")
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Every callback dismisses the wait dialog first, so it never stays up
                        // after a reply or a failure.
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("预约详情", response);
                        try {
                            JsonBespeak info = new Gson().fromJson(response, JsonBespeak.class);
                            // The bill is shown only when failReason is 0 and dataPresence is set.
                            // failReason 0 without data means no matching bill, 40102 clears the
                            // user status and opens the show20Dialog dialog, and any other code
                            // shows the server message.
                            if (info.failReason == 0 && info.dataPresence) {
                                showBill(info.appointBillDto);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(BespeakDetailsActivity.this);
                            } else if (info.failReason == 0) {
                                showToast("未找到该预约");
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            // Parse or display errors are only printed, leaving the screen as it
                            // was with no message.
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    private void showBill(JsonBespeak.AppointBill bill) {
        // The id and status are refreshed from the server, so a later cancel targets the bill as
        // the server last described it.
        appointBillId = bill.id;
        appointStatusEnum = bill.appointStatusEnum;
        setText(R.id.tv_bespeak_station, bill.stationName);
        setText(R.id.tv_bespeak_address, bill.address);
        setText(R.id.tv_bespeak_gun, bill.pileno + "-" + Utils.gunName(bill.gunno));
        setText(R.id.tv_bespeak_start, bill.startTime);
        setText(R.id.tv_bespeak_duration, bill.time + "分钟");
        // appointDuration is treated as seconds and split into minutes and seconds: 125 becomes
        // "2分5秒".
        setText(R.id.tv_bespeak_remain, bill.appointDuration / 60 + "分" + bill.appointDuration % 60 + "秒");
        setText(R.id.tv_bespeak_cost, bill.reservationcost + "元");
        setText(R.id.tv_bespeak_status, MyBespeakActivity.statusName(bill.appointStatusEnum));
        // Only the status that statusName labels 进行中 shows the cancel button; any other status
        // hides it.
        bt_bespeak_cancel.setVisibility("JinXingZhong".equals(bill.appointStatusEnum) ? View.VISIBLE : View.GONE);
    }

    //取消预约
    private void cancelBespeak() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        // Cancel sends only the token and the bill id, with no status or seller number.
        json.addProperty("id", appointBillId);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.cancelBespeakList)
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
                        Utils.out("取消预约", response);
                        try {
                            JsonBespeak info = new Gson().fromJson(response, JsonBespeak.class);
                            // On success the server message is shown and the returned bill redraws
                            // the view, which hides the cancel button once the status is no longer
                            // 进行中.
                            if (info.failReason == 0) {
                                showToast("" + info.message);
                                // The event is posted before redrawing, so subscribers hear of the
                                // cancel even if showBill then throws and the exception is caught.
                                EventBus.getDefault().post(new IsCharing("3"));
                                showBill(info.appointBillDto);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(BespeakDetailsActivity.this);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /**
     * Each id passed in must refer to a TextView in this layout; otherwise the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
