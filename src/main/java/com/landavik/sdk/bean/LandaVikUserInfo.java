/*
 * The signed-in user as the server sends it, with every field kept as text.
 */
package com.landavik.sdk.bean;

/**
 * 登录用户信息
 */
public class LandaVikUserInfo {
    public String uid;
    public String username;
    public String signkey;
    public String v_age;
    public String v_realname;
    public String isvalid;
}
