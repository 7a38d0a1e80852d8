/*
 * Holds a response with a message, two integer reason codes and a nested object of two integer
 * values; the getters and setters only read and write these fields.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 用户是否使用过支付方式bean类
 */

public class JsonExistPayInterface {

    private String message;
    private ReturnMapBean returnMap;
    /**
     * Both codes are primitive ints, so a value that is never set reads as 0.
     */
    private int failReason;
    private int appReason;

    public int getAppReason() {
        return appReason;
    }

    public void setAppReason(int appReason) {
        this.appReason = appReason;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ReturnMapBean getReturnMap() {
        return returnMap;
    }

    public void setReturnMap(ReturnMapBean returnMap) {
        this.returnMap = returnMap;
    }

    public static class ReturnMapBean {

        /**
         * If this bean is filled by name-matching JSON mapping, as Gson does by default, these
         * capitalised names are the keys read, so renaming them changes what is parsed.
         */
        private int Weixin;
        private int Yangchengtong;

        public int getWeixin() {
            return Weixin;
        }

        public void setWeixin(int Weixin) {
            this.Weixin = Weixin;
        }

        public int getYangchengtong() {
            return Yangchengtong;
        }

        public void setYangchengtong(int Yangchengtong) {
            this.Yangchengtong = Yangchengtong;
        }
    }
}
