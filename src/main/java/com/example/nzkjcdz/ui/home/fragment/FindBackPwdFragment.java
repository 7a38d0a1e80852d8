/*
 * Runs the password-recovery screen as two server calls made through HttpSocket. The user's phone
 * number and an SMS code go in through the text fields. getCode checks the number and asks the
 * idCode interface for an SMS code. On success it starts the countdown that guards the get-code
 * button. commit sends the number and the entered code to passWordModify and closes the host
 * activity when failReason is 0. The countdown timer is the only state shared across calls:
 * initData creates it, the getCode callback starts it, and onDestroyView cancels and clears it.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.CodeCountDownTimer;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

/**
 * 找回密码: 手机号 + 短信验证码, 新密码由短信发送
 */
public class FindBackPwdFragment extends BaseFragment {

    TitleBarLayout mTitleBar;
    MaterialEditText mEtFindTel;
    MaterialEditText mEtFindCode;
    Button mBtnGetCode;
    Button mBtnFindCommit;

    /**
     * Created in initData and set to null in onDestroyView, so a null value means the view is gone
     * and a late network reply must not start it.
     */
    private CodeCountDownTimer timer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_back_pwd;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("找回密码");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
        // The timer is given the get-code button so it can drive that button's countdown text and
        // clickability. It is built here so it exists before the first click can reach getCode.
        timer = new CodeCountDownTimer(mBtnGetCode);
    }

    @Override
    public void onClick(View view) {
        // The back icon reaches this handler because initData registered this fragment through
        // setBackOnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_get_code://获取验证码
                getCode();
                break;
            case R.id.btn_find_commit://提交
                commit();
                break;
        }
    }

    /**
     * The phone check only tests for emptiness and an exact length of 11 characters after
     * trimming, so a 10-character entry is rejected without any request. No wait dialog is opened
     * in that case.
     */
    private void getCode() {
        String mobile = mEtFindTel.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号码不能为空");
            return;
        } else if (mobile.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo", mobile);
        jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + mobile));// MD5('nzkj'+手机号)
        // busType tells the shared idCode interface which flow the code is for; RegisterFragment
        // sends "Regist" to the same interface.
        jsonObject.addProperty("busType", "FindPwd");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.idCode)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("获取验证码失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("找回密码验证码", result);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            // getInt throws when failReason is missing or not a number, which
                            // lands in the catch below and shows the generic failure toast.
                            int failReason = new JSONObject(result).getInt("failReason");
                            if (failReason == 0) {
                                showToast("获取验证码成功,请注意查收!");
                                // The countdown starts only after the server confirms the SMS was
                                // sent, so a failed request leaves the button usable for another
                                // try.
                                if (timer != null) {
                                    timer.start();
                                }
                            } else if (failReason == 40706) {
                                showToast("该手机号未注册,请先注册!");
                            } else {
                                showToast("获取验证码失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取验证码失败,请稍后再试!");
                        }
                    }
                }).star(httpSocket);
    }

    /**
     * Both fields must be non-empty and the number must be 11 characters. Otherwise the method
     * returns before the wait dialog opens, so nothing is left to dismiss.
     */
    private void commit() {
        String mobile = mEtFindTel.getText().toString().trim();
        String code = mEtFindCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            showToast("手机号码、短信验证码不能为空");
            return;
        } else if (mobile.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "提交中,请稍后。。。");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo", mobile);
        jsonObject.addProperty("idcode", code);// 验证码
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.passWordModify)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("找回密码", result);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject object = new JSONObject(result);
                            // optString returns an empty string when message is absent, so the
                            // isEmpty checks below fall back to the built-in text in both
                            // branches.
                            String message = object.optString("message");
                            if (object.getInt("failReason") == 0) {
                                showToast(TextUtils.isEmpty(message) ? "提交成功" : message);
                                // Closing the activity returns the user to the previous screen
                                // once the server accepts the code.
                                getActivity().finish();
                            } else {
                                showToast(TextUtils.isEmpty(message) ? "找回密码失败,请稍后再试!" : message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("找回密码失败,请稍后再试!");
                        }
                    }
                }).star(httpSocket);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from touching a button whose view is destroyed. Nulling it makes
        // the getCode callback's null check skip timer.start if a reply arrives afterwards.
        timer.cancel();
        timer = null;
    }
}
