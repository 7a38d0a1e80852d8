/*
 * Gson reply holding only a result code and a message; Gson fills the private fields by reflection
 * and the getters expose them read-only.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * 修改发票抬头 (modifyInvoiceTitle)
 */
public class JsonDeleteInvoice {

    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
