package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电价详情 (queryElectPriceDatil)
 */
public class PriceDetailsInfo {
    public int failReason;
    public List<Pilelist> pilelist;

    public static class Pilelist {
        public String pileno;//桩号
        public String gunno;//枪号
        public String gunStatus;//枪状态
        public String reservationcost;//预约费用
        public String ascription;//归属
        public ArrayList<ChargingStage> chargingStage;//电价时段

        public static class ChargingStage {
            public String time;//开始时间 "HH:mm"
            public String powerprice;//电价
            public String stageEnum;//Gu, Ping, Feng, Jian
        }
    }
}
