package com.example.nzkjcdz.ui.refund.bean;

/**
 * 关闭页面, msg 为 true 时关闭
 */
public class back {
    private boolean msg;

    public back(boolean msg) {
        this.msg = msg;
    }

    public boolean getMsg() {
        return msg;
    }
}
