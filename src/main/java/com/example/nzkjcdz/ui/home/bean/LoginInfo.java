/*
 * Login reply fields used by LoginActivity: the session token and a photo path it makes absolute.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 登录返回信息
 */
public class LoginInfo {
    public String token;
    public String photoPath;
}
