/*
 * Gson bean for a member charge-status reply: failReason, status string, running order numbers,
 * and each running order's busid, pileno and gunno.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

/**
 * 会员充电状态 (querMemberStatus)
 */
public class WhetherIsChargeInfo {
    public int failReason;
    public String chargeStatus;//Free, Charging, Offline
    public List<String> billNoList;//充电中的订单号
    public List<BillRunBindInfoS> billlist;//充电中的订单

    public static class BillRunBindInfoS {
        public String busid;
        public String pileno;
        public String gunno;
    }
}
