/*
 * Logout clears the session kept on the App singleton and also deletes the "token" key in the
 * config preferences, since storing null there removes the key.
 */
package com.example.nzkjcdz.utils;

import com.example.nzkjcdz.app.App;

/**
 * 用户状态
 */
public class UserUtils {

    /** 退出登录: 清除 token、会员信息、登录信息 */
    public static void clearUserStatus() {
        App app = App.getInstance();
        app.setToken(null);
        app.setPersonInfo(null);
        app.setLoginInfo(null);
        SPUtils.setSharedStringData(App.getContext(), "token", null);
    }
}
