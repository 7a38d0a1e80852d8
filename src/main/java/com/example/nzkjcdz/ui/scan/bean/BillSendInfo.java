package com.example.nzkjcdz.ui.scan.bean;

/**
 * 线上发票 (App.billSendInfo)
 */
public class BillSendInfo {
}
