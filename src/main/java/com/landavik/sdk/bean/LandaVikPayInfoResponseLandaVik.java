/*
 * A server order reply: status, message, and a Data holding order_id and code.
 */
package com.landavik.sdk.bean;

/**
 * 服务器下单返回
 */
public class LandaVikPayInfoResponseLandaVik {
    public int status;
    public String msg;
    public Data data;

    public static class Data {
        public String order_id;
        public String code;
    }
}
