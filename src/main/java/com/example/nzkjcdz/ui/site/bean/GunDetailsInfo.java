package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

/**
 * 枪详情 (queryGunDatil), 金额: 电价为元/度, balance 为分
 */
public class GunDetailsInfo {
    public int failReason;
    public String message;
    public String stationId;
    public String stationName;
    public String pileno;
    public String gunno;
    public double power;//额定功率 kW
    public boolean fast;//快充
    public String gunStatus;//FREE, CHARGING, BESPEAK, Problem, OFFLINE ...
    public String price;//当前电价(电费+服务费)
    public String electricityPrice;
    public String servicePrice;
    public String appointPrice;//预约费
    public String parkingPrice;//停车费
    public String discount;//优惠说明
    public String balance;//我的余额(分), 未登录为null
    public ArrayList<PriceDetailsGunInfo.ChargingStage> chargingStage;
}
