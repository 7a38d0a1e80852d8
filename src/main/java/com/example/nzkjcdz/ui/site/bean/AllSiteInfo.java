/*
 * Station search reply: a failReason text and the SiteInfo list.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 站点列表 (queryGlobalSearch)
 */
public class AllSiteInfo {
    public String failReason;
    public List<SiteInfo> stations;
}
