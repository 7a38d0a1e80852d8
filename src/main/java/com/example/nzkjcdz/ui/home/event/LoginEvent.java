/*
 * Event carrying a login flag; LoginActivity posts it with true through EventBus when login
 * finishes.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 登录成功
 */
public class LoginEvent {
    private boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
