/*
 * Runs a 60-second countdown in one-second ticks on a TextView, blocking clicks and showing the
 * remaining seconds, then restores the label and clickability; the caller must call start().
 */
package com.example.nzkjcdz.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView button;

    public CodeCountDownTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText("倒计时(" + millisUntilFinished / 1000 + ")");
        button.setClickable(false);
    }
}
