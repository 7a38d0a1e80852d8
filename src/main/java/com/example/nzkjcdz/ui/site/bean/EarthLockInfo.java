/*
 * Parking-lock reply. SiteDetailsFragment lists the lock names and sends the chosen lock's id.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 站点地锁 (earthLockTwo)
 */
public class EarthLockInfo {
    public int failReason;
    public List<Lock> locks;

    public static class Lock {
        public String id;
        public String name;
        public String status;//"Up" | "Down"
    }
}
