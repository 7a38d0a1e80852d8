/*
 * EventBus message with one flag; CarInfoActivity and PersonalActivity post it with true.
 */
package com.example.nzkjcdz.ui.personal.event;

/**
 * 刷新个人中心
 */
public class RefreshMyEvent {
    private boolean refresh;

    public RefreshMyEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
