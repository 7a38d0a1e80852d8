/*
 * greenDAO entity in which each row holds one message id that MsgActivity has already displayed,
 * keyed by an auto-incremented Long.
 */
package com.example.nzkjcdz.ui.msg.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已读消息 (数据库表 MESSAGE_DBINFO)
 */
@Entity
public class MessageDBInfo {
    /**
     * Left null on insert so the database assigns it.
     */
    @Id(autoincrement = true)
    private Long id;
    private String msgId;

    public MessageDBInfo(Long id, String msgId) {
        this.id = id;
        this.msgId = msgId;
    }

    public MessageDBInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
