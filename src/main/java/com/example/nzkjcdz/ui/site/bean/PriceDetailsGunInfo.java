/*
 * Gun price-stage reply. Its ChargingStage rows are also reused by GunDetailsInfo.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 枪电价时段
 */
public class PriceDetailsGunInfo {
    public int failReason;
    public List<ChargingStage> chargingStage;

    public static class ChargingStage {
        public String time;
        public String powerprice;
        public String stageEnum;//Gu, Ping, Feng, Jian
    }
}
