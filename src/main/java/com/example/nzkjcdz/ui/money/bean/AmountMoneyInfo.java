/*
 * Plain holder pairing an amount string with a selection flag.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 金额 / 地锁选项
 */
public class AmountMoneyInfo {
    public String money;
    public boolean isChecked;
}
