/*
 * Shows the member's phone, level and nickname, saves a new nickname and logs out. initData first
 * fills the fields from the PersonInfo cached in App, then getMemberInfo fetches fresh data,
 * stores it back in App and fills the fields again. getMemberInfo and updateName read failReason
 * with org.json before doing anything else. updateName posts RefreshMyEvent on success, and logout
 * posts it on any response, so other screens can reload.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人信息: 查看会员信息, 修改昵称, 退出登录
 */
public class PersonalActivity extends BaseActivity {

    private TextView tv_personal_phone;
    private TextView tv_personal_level;
    private EditText et_personal_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("个人信息");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        tv_personal_phone = findViewById(R.id.tv_personal_phone);
        tv_personal_level = findViewById(R.id.tv_personal_level);
        et_personal_name = findViewById(R.id.et_personal_name);
        findViewById(R.id.btn_personal_save).setOnClickListener(this);
        findViewById(R.id.btn_personal_logout).setOnClickListener(this);
        // The cached info appears at once, so the screen is filled before the network answers.
        // showInfo ignores a null cache.
        showInfo(App.getInstance().getPersonInfo());
        getMemberInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_personal_save://修改昵称
                updateName();
                break;
            case R.id.btn_personal_logout://退出登录
                logout();
                break;
        }
    }

    private void showInfo(PersonInfo info) {
        if (info == null) {
            return;
        }
        tv_personal_phone.setText(info.telephone);
        // A level value L is shown as L followed by 会员.
        tv_personal_level.setText(info.level + "会员");
        et_personal_name.setText(info.name);
    }

    //获取用户信息
    private void getMemberInfo() {
        // This request shows no wait dialog, because the cached values are already on screen.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getMemberInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("用户信息", result);
                        try {
                            // getInt throws when failReason is missing. That falls into the catch,
                            // and the cached values stay on screen.
                            int failReason = new JSONObject(result).getInt("failReason");
                            if (failReason == 0) {
                                PersonInfo info = new Gson().fromJson(result, PersonInfo.class);
                                if (info.icon != null) {
                                    info.icon = "http://" + RequestURL.URL + info.icon;
                                }
                                // The fetched object replaces the cached PersonInfo in App, so
                                // later readers of App see the new data.
                                App.getInstance().setPersonInfo(info);
                                showInfo(info);
                            } else if (failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(PersonalActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    //修改昵称
    private void updateName() {
        // Declared final so the response callback can copy it into the cached info.
        final String name = et_personal_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("昵称不能为空");
            return;
        }
        LoadUtils.showWaitProgress(this, "正在保存,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("name", name);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.updateMemberInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("修改失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("修改用户信息", result);
                        try {
                            JSONObject object = new JSONObject(result);
                            int failReason = object.getInt("failReason");
                            if (failReason == 0) {
                                // On success only the name of the cached object changes, since the
                                // text field already shows the new value. A null cache is skipped.
                                PersonInfo info = App.getInstance().getPersonInfo();
                                if (info != null) {
                                    info.name = name;
                                }
                                showToast("修改成功");
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                            } else if (failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(PersonalActivity.this);
                            } else {
                                // optString falls back to the local failure text when the reply
                                // has no message field.
                                showToast(object.optString("message", "修改失败,请稍后再试!"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    //退出登录
    private void logout() {
        LoadUtils.showWaitProgress(this, "正在退出,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.logout)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        // The response is not parsed. Any reply at all, whatever its failReason,
                        // logs out locally; only a connection failure keeps the user signed in.
                        Utils.out("退出登录", result);
                        // 成功或token已失效(40102)都在本地退出
                        UserUtils.clearUserStatus();
                        // Posted after the user state is cleared, so listeners reload with the
                        // signed-out state.
                        EventBus.getDefault().post(new RefreshMyEvent(true));
                        showToast("已退出登录");
                        finish();
                    }
                }).star(httpSocket);
    }
}
