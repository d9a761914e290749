/*
 * Holds appId, gId and appSign for ZMGameProxy.init. The tests expect init to copy them into
 * LandaVikApp, turning null values into "", "100" and "".
 */
package com.landavik.sdk.model;

/**
 * 游戏配置
 */
public class ZMGameConfig {
    private String appId;
    private String gId;
    private String appSign;

    public ZMGameConfig(String appId, String gId, String appSign) {
        this.appId = appId;
        this.gId = gId;
        this.appSign = appSign;
    }

    public String getAppId() {
        return appId;
    }

    public String getgId() {
        return gId;
    }

    public String getAppSign() {
        return appSign;
    }
}
