/*
 * Event carrying a status code string set at construction and read through getMsg; nothing here
 * interprets the code.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 充电/预约状态变化, msg 为状态码
 */
public class IsCharing {
    private String msg;

    public IsCharing(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
