/*
 * Reservation-rule reply, read through getters. Each rule offers a duration for the reservation
 * dialog.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 预约规则
 */
public class JsonReservation {

    private int failReason;
    private String message;
    private List<RulesBean> rules;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public static class RulesBean {
        private String time;//"全部" 或分钟数
        /**
         * Set by SiteDetailsFragment's dialog so that only the tapped rule is true.
         */
        public boolean isChecked;

        public String getTime() {
            return time;
        }
    }
}
