/*
 * Read-only Gson target for the reply about the appointment in progress. Fields are private with
 * getters only, so values come solely from deserialization. getAppointBillDto returns null when
 * the reply has no appointBillDto object.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

/**
 * 进行中的预约 (getAppointBill)
 */
public class JsonOneAppintment {

    private int failReason;
    private String message;
    private boolean dataPresence;//是否有预约
    private AppointBillDtoBean appointBillDto;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDataPresence() {
        return dataPresence;
    }

    public AppointBillDtoBean getAppointBillDto() {
        return appointBillDto;
    }

    public static class AppointBillDtoBean {
        /**
         * id is an int here while JsonBespeak keeps it a String, so the same reply field has
         * different types in the two beans.
         */
        private int id;
        private int appointDuration;//剩余秒数
        private String appointStatusEnum;

        public int getId() {
            return id;
        }

        public int getAppointDuration() {
            return appointDuration;
        }

        public String getAppointStatusEnum() {
            return appointStatusEnum;
        }
    }
}
