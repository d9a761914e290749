/*
 * A server login reply: a status code, message text and the user in data.
 */
package com.landavik.sdk.bean;

/**
 * 服务器登录返回, data 与登录用户信息同形
 */
public class LandaVikLoginResponseLandaVik {
    public int status;
    public String msg;
    public LandaVikUserInfo data;
}
