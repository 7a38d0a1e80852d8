package com.example.nzkjcdz.ui.scan.bean;

/**
 * 充电 (startChargeVersionTwo, querChargeOnline, stopChargeVersionTwo), 金额为分
 */
public class ChargeInfo {
    public int failReason;
    public String message;
    public String chargeStatus;//Charging, Finish
    public String busId;
    public String pileno;
    public String gunno;
    public String stationName;
    public String time;//已充时长 hh:mm:ss
    public String energy;//电量 度
    public String power;//功率 kW
    public String voltage;//电压 V
    public String current;//电流 A
    public int soc;//电量百分比
    public long remainTime;//剩余分钟
    public String cost;//费用(分)
    public String totalMoney;//已结束的账单金额(分)
    public Bill bill;//结束充电的账单

    public static class Bill {
        public String billNo;
        public String stationName;
        public String pileno;
        public String gunno;
        public String startTime;
        public String endTime;
        public String energy;
        public String electricMoney;
        public String serviceMoney;
        public String totalMoney;
        public String billStatus;//Paid, Unpaid
    }
}
