/*
 * An order that a game fills field by field for landaVikPay; it also carries the Activity and the
 * listener that receives the result.
 */
package com.landavik.sdk.bean;

import android.app.Activity;

import com.landavik.sdk.callback.LandaVikPayCallbackListener;

/**
 * 支付信息, amount 单位为分
 */
public class LandaVikPayDetails {
    public String productName;
    public int num;
    /**
     * The tests post 600 here, and the channel receives 6.
     */
    public int amount;
    public String productId;
    public String zoneId;
    public String zoneName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String callBackInfo;
    public Activity activity;
    public LandaVikPayCallbackListener landaVikPayCallbackListener;
}
