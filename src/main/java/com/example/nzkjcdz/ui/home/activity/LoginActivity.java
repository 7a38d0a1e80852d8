/*
 * Logs a user in with a mobile number and an SMS code. getCode checks the number and asks the
 * idCode interface to send a code; the button countdown starts only when that succeeds. login
 * posts the number and code to vcodeLogin and stores the token in App and in shared preferences.
 * getMemberInfo then fetches the profile, and loginFinish posts LoginEvent and RefreshMyEvent and
 * closes the page. The shared timer is cancelled on each failure, on successful login and in
 * onDestroy.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.CodeCountDownTimer;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录: 手机号 + 短信验证码
 */
public class LoginActivity extends BaseActivity {

    private EditText et_login_tel;
    private EditText et_login_code;
    private TextView btn_login_code;
    /**
     * Drives the countdown shown on btn_login_code. It is created in initData, so every click path
     * runs after it exists.
     */
    private CodeCountDownTimer timer;
    /**
     * Only written inside the login success callback, just before it is handed to App.
     */
    private LoginInfo mLoginInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("登录");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        et_login_tel = findViewById(R.id.et_login_tel);
        et_login_code = findViewById(R.id.et_login_code);
        btn_login_code = findViewById(R.id.btn_login_code);
        // The activity is the click listener for all four controls and tells them apart by id in
        // onClick.
        btn_login_code.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_find_pwd).setOnClickListener(this);
        timer = new CodeCountDownTimer(btn_login_code);
    }

    @Override
    public void onClick(View view) {
        // The back icon reaches here through setBackOnClick(this), alongside the buttons
        // registered in initData.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login_code://获取验证码
                getCode();
                break;
            case R.id.btn_login://登录
                login();
                break;
            case R.id.tv_login_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_find_pwd://找回密码
                startActivity(new Intent(this, FindBackPwdActivity.class));
                break;
        }
    }

    //发送验证码
    private void getCode() {
        String mobile = et_login_tel.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号码不能为空");
            return;
        } else if (mobile.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(this, "获取验证码中");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo", mobile);
        // The hash input is the literal prefix "nzkj" joined to the number, e.g. 13800000000
        // hashes "nzkj13800000000".
        jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + mobile));// MD5('nzkj'+手机号)
        jsonObject.addProperty("busType", "Login");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.idCode)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("获取验证码失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                        // The countdown is cancelled on every failure path so it is not left
                        // running after an unsuccessful request.
                        timer.cancel();
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("登录验证码", result);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            // A null result shows nothing and leaves the timer as it was; the
                            // dialog is already dismissed.
                            if (result != null) {
                                int failReason = new JSONObject(result).getInt("failReason");
                                if (failReason == 0) {
                                    showToast("获取验证码成功,请注意查收!");
                                    // The countdown starts only after the server accepts the
                                    // request, not when the button is pressed.
                                    timer.start();
                                } else if (failReason == 40706) {
                                    showToast("该手机号未注册,请先注册!");
                                    timer.cancel();
                                } else {
                                    showToast("获取验证码失败,请稍后再试!");
                                    timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            timer.cancel();
                        }
                    }
                }).star(httpSocket);
    }

    //验证码登录
    private void login() {
        final String mobile = et_login_tel.getText().toString().trim();
        // The code is only checked for being non-empty; its format is left to the server.
        String code = et_login_code.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号码不能为空");
            return;
        } else if (mobile.length() != 11) {
            showToast("手机号码不正确");
            return;
        } else if (TextUtils.isEmpty(code)) {
            showToast("短信验证码不能为空");
            return;
        }
        // The success branch does not dismiss this dialog, so it stays up until loginFinish and
        // also covers the member-info request.
        LoadUtils.showWaitProgress(this, "登录中,请稍后。。。");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo", mobile);
        jsonObject.addProperty("idcode", code);// 验证码
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.vcodeLogin)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("登录失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("登录结果", result);
                        try {
                            // failReason is read with org.json first so a failure reply need not
                            // match LoginInfo. getInt throws when the key is missing, and that
                            // lands in the catch with the failure toast.
                            int failReason = new JSONObject(result).getInt("failReason");
                            if (failReason == 0) {
                                mLoginInfo = new Gson().fromJson(result, LoginInfo.class);
                                if (mLoginInfo.photoPath != null) {
                                    mLoginInfo.photoPath = "http://" + RequestURL.URL + mLoginInfo.photoPath;
                                }
                                // The token goes both to memory and to shared preferences under
                                // "token", so it persists beyond this process.
                                App.getInstance().setLoginInfo(mLoginInfo);
                                App.getInstance().setToken(mLoginInfo.token);
                                SPUtils.setSharedStringData(App.getInstance(), "token", mLoginInfo.token);
                                // The countdown stops because the page is about to close.
                                timer.cancel();
                                getMemberInfo();
                                // Returning here skips the dismiss at the end and leaves the
                                // dialog up for getMemberInfo; every other branch falls through to
                                // that dismiss.
                                return;
                            } else if (failReason == 40706) {
                                showToast("该手机号未注册,请先注册!");
                            } else if (failReason == 40041) {
                                showToast("验证码校验失败!");
                            } else {
                                showToast("登录失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("登录失败,请稍后再试!");
                        }
                        LoadUtils.dissmissWaitProgress();
                    }
                }).star(httpSocket);
    }

    //获取用户信息, 之后通知各页面并关闭
    private void getMemberInfo() {
        JsonObject jsonObject = new JsonObject();
        // Uses the token just stored by login, so this must run after App.setToken.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getMemberInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("用户信息失败", "");
                        // A failed profile request still completes login, since the token is
                        // already saved; only the profile is missing.
                        loginFinish();
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("用户信息", result);
                        try {
                            // On a non-zero failReason or a parse error, setPersonInfo is not
                            // called, so App keeps whatever PersonInfo it already held.
                            if (new JSONObject(result).getInt("failReason") == 0) {
                                PersonInfo info = new Gson().fromJson(result, PersonInfo.class);
                                if (info.icon != null) {
                                    // The same prefixing as photoPath turns a relative icon path
                                    // into a full URL.
                                    info.icon = "http://" + RequestURL.URL + info.icon;
                                }
                                App.getInstance().setPersonInfo(info);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loginFinish();
                    }
                }).star(httpSocket);
    }

    /**
     * Shared ending for both member-info callbacks: it closes the dialog, reports success,
     * notifies EventBus subscribers with both events set to true, then finishes.
     */
    private void loginFinish() {
        LoadUtils.dissmissWaitProgress();
        showToast("登录成功");
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new RefreshMyEvent(true));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown once the page is gone, whether login finished or the user left.
        timer.cancel();
    }
}
