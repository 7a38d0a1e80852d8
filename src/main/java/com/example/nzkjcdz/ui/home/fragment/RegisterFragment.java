/*
 * Runs member sign-up from a phone number and an SMS code, using a plain support Fragment with its
 * own view lookup and toast helper. The get-code button requests an SMS from idCode with busType
 * "Regist" and starts a 60-second countdown, which disables the button, only when the server
 * confirms the SMS was sent. The register button requires the agreement checkbox, then posts to
 * regist. On success it shows a dialog whose confirm button opens LoginActivity and closes the
 * host activity. The countdown timer is the only shared state. onDestroyView cancels it and sets
 * it to null, which the callbacks read as "page closed".
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class RegisterFragment extends Fragment {

    private TextView mBtnGetCode;
    private EditText mEtRegisterTel;
    private EditText mEtRegisterCode;
    private TextView mTvRegisterUseAgree;
    private Button mBtnRegister;
    private CheckBox mCheckBox;
    /**
     * Built in InitView and set to null in onDestroyView. The network callbacks check it for null
     * to tell whether the page is still open.
     */
    private MyCountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registertwo, container, false);
        mEtRegisterTel = view.findViewById(R.id.et_register_tel);
        mEtRegisterCode = view.findViewById(R.id.et_register_code);
        mBtnGetCode = view.findViewById(R.id.btn_get_code);
        mCheckBox = view.findViewById(R.id.cb_checkBox);
        mTvRegisterUseAgree = view.findViewById(R.id.tv_register_use_agree);
        mBtnRegister = view.findViewById(R.id.btn_register);
        InitView();
        return view;
    }

    private void InitView() {
        // 60000 ms total with a 1000 ms interval gives roughly one tick per second for a minute
        // before onFinish re-enables the button.
        timer = new MyCountDownTimer(60000, 1000);
        Utils.hideSoftKeyBoard(mEtRegisterTel,getActivity());

        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override    // 注册
            public void onClick(View view) {
                // Registration is blocked locally until the agreement box is ticked; no request is
                // sent otherwise.
                if (mCheckBox.isChecked()) {
                    Register();
                } else {
                    showToast("必须同意用户协议才允许被注册!");
                }
            }
        });
        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  发送验证码
                final String mobile = mEtRegisterTel.getText().toString().trim();
                // Only emptiness and an exact length of 11 characters are checked, so a
                // 10-character entry is rejected before any request or wait dialog.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码不能为空");
                    return;
                } else if (mobile.length() != 11) {
                    showToast("手机号码不正确");
                    return;
                }
                LoadUtils.showWaitProgress(getActivity(),"获取验证码中");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("memberNo", mobile);
                jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + mobile));// MD5('nzkj'+手机号)
                // Marks this code request as a registration on the idCode interface, which
                // FindBackPwdFragment calls with "FindPwd".
                jsonObject.addProperty("busType", "Regist");
                HttpSocket httpSocket = new HttpSocket();
                httpSocket.setInterfaceName(RequestURL.idCode)
                        .setContentJson(jsonObject.toString())
                        .setPostCallback(new HttpSocket.SocketPostCallback() {
                            @Override
                            public void onPostFailure() {
                                showToast("获取验证码失败,请稍后再试!");
                                LoadUtils.dissmissWaitProgress();
                                // A failed connection makes sure no countdown is left running, so
                                // the button does not stay locked.
                                if (timer != null) timer.cancel();
                            }

                            @Override
                            public void onPostResponse(String result) {
                                System.out.println("=======获取验证码成功==" + result);
                                try {
                                    LoadUtils.dissmissWaitProgress();
                                    if (result != null && timer != null) {//timer 为空: 页面已关闭
                                        JSONObject reply = new JSONObject(result);
                                        if (reply.getInt("failReason")==0) {// 事由码;0:成功
                                            showToast("获取验证码成功,请注意查收!");
                                            // The countdown begins only on failReason 0, so a
                                            // rejected number leaves the button clickable for
                                            // another attempt.
                                            timer.start();
                                        } else if (reply.getInt("failReason") == 40705) {
                                            showToast("该手机已注册会员,无需再注册!");
                                            timer.cancel();
                                        } else if (reply.getInt("failReason") == 50705) {
                                            showToast("账户已存在,无需再注册!");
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
        });
        mTvRegisterUseAgree.setOnClickListener(new View.OnClickListener() {
            @Override    // 用户协议
            public void onClick(View view) {
                startActivity(new Intent(App.getInstance(), AgreeActivity.class));

            }
        });
    }

    // 注册
    private void Register() {
        // Both fields must be non-empty; their format is not checked here. The server's failReason
        // decides whether the code matched.
        final String mobile = mEtRegisterTel.getText().toString().trim();
        final String code = mEtRegisterCode.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("memberNo", mobile);
            jsonObject.addProperty("password", Md5Security.getMD5(""));// 客户端使用MD5加密
            jsonObject.addProperty("idcode", code);// 验证码
            jsonObject.addProperty("memberType", "GeRen");// 账号类型
            jsonObject.addProperty("remark", "");
            LoadUtils.showWaitProgress(getActivity(),"注册中,请稍后。。。");
            HttpSocket httpSocket = new HttpSocket();
            httpSocket.setContentJson(jsonObject.toString())
                    .setInterfaceName(RequestURL.regist)
                    .setPostCallback(new HttpSocket.SocketPostCallback() {
                        @Override
                        public void onPostFailure() {
                            showToast("注册失败,请稍后再试!");
                            LoadUtils.dissmissWaitProgress();
                            if (timer != null) timer.cancel();
                        }

                        @Override
                        public void onPostResponse(String result) {
                            Utils.out("注册成功?", result);
                            LoadUtils.dissmissWaitProgress();
                            try {
                                JSONObject reply = new JSONObject(result);
                                if (reply.getInt("failReason") == 0) {// 事由码;0:成功;40041:验证码校验失败;40705:该账号已注册
                                    if (timer == null) return;//页面已关闭
                                    timer.cancel();
                                    // Stopping the countdown before the dialog ensures no tick
                                    // runs behind the success dialog.
                                    showRegister();
                                } else if (reply.getInt("failReason") == 40705) {
                                    showToast("该账号已注册!");
                                } else if (reply.getInt("failReason") == 40041) {
                                    showToast("验证码校验失败!");
                                } else {
                                    showToast("注册失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("注册失败,请稍后再试!");
                            }
                        }
                    }).star(httpSocket);
        } else {
            showToast("用户名、短信验证码不能为空");
        }
    }

    /**
     * The confirm button leads to login and closes the host activity, so Back does not return to
     * the finished sign-up form; the cancel callback does nothing.
     */
    private void showRegister() { //弹出注册成功dialog
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog2(getActivity(), "注册成功", "恭喜您,注册成功!","确定",null);
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                Intent intent = new Intent(App.getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 弹出Toast，居中展示信息
     */
    private void showToast(String pMsg) {
        // The application context is used so the toast can still show when a callback runs after
        // the fragment has detached.
        Toast toast = Toast.makeText(App.getInstance(), pMsg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Inner class so it can reach mBtnGetCode and relabel the button on each tick and at the end.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The button field is checked for null before being relabelled and made clickable
            // again.
            if (mBtnGetCode != null) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnGetCode != null) {
                // Whole seconds come from integer division: 45300 ms remaining shows 倒计时(45), and
                // the button stays unclickable while ticks continue.
                mBtnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                mBtnGetCode.setClickable(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks. Setting the field to null makes later network replies
        // skip the countdown and the success dialog.
        timer.cancel();
        timer = null;
    }
}
