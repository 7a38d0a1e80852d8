/*
 * Filters stations by a distance limit and three optional conditions into a new list, then sorts
 * that list in place by distance or price. Stations that pass keep their input order unless
 * sortInt is 1 or 2.
 */
package com.example.nzkjcdz.ui.site.util;

import android.text.TextUtils;

import com.example.nzkjcdz.ui.site.bean.DistanceInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 站点列表的筛选与排序 (首页与找桩页共用)
 */
public class SiteScreen {

    /**
     * 距离: null 或 "全市" 不限, 否则取选项中的数字(km); 筛选: 免费停车, 免费优惠, 有空闲;
     * 排序 sortInt: 0 智能排序(服务器顺序), 1 离我最近, 2 价格最低
     */
    public static List<SiteInfo> screen(List<SiteInfo> sites, DistanceInfo distanceInfo, int sortInt, boolean isParking, boolean isFree, boolean isTime) {
        List<SiteInfo> list = new ArrayList<>();
        for (SiteInfo info : sites) {
            // The limit keeps only digits and dots from the option text, so an option such as
            // "3公里" allows distance ≤ 3.0. The parking filter needs a price that parses to exactly
            // 0.
            if ((distanceInfo == null || distanceInfo.name.equals("全市") || info.distance <= Double.parseDouble(distanceInfo.name.replaceAll("[^0-9.]", "")))
                    && (!isParking || (info.parkingPrice != null && Double.parseDouble(info.parkingPrice) == 0))
                    && (!isFree || !TextUtils.isEmpty(info.discount))
                    && (!isTime || info.freeCount > 0)) {
                list.add(info);
            }
        }
        // Collections.sort is stable, so ties keep server order; a sortInt of 0 or any value other
        // than 1 and 2 leaves server order as is.
        if (sortInt == 1) {
            Collections.sort(list, (a, b) -> Double.compare(a.distance, b.distance));
        } else if (sortInt == 2) {
            Collections.sort(list, (a, b) -> Double.compare(Double.parseDouble(a.price), Double.parseDouble(b.price)));
        }
        return list;
    }
}
