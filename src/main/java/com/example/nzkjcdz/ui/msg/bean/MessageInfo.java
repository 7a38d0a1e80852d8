/*
 * Gson target for the message-list response: a failReason code plus the reports that MsgActivity
 * turns into list rows.
 */
package com.example.nzkjcdz.ui.msg.bean;

import java.util.ArrayList;

/**
 * 商家消息 (querySellerMessageTwo)
 */
public class MessageInfo {
    public int failReason;
    public ArrayList<MessageReports> messageReports;

    public static class MessageReports {
        public String id;
        public String title;
        public String sellerMessage;//"内容1&内容2"
        public String failureDate;//截至时间
    }
}
