/*
 * Computes a request signature from the caller's values plus the static values in LandaVikApp,
 * which are read afresh at each call.
 */
package com.landavik.sdk.utils;

import com.landavik.sdk.a.LandaVikApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class LandaVikParamsUtils {

    /**
     * 加入公共参数, 按key排序拼成k=v&k=v再加APPSIGN, 取md5
     */
    public static String getSign(TreeMap<String, String> treeMap) {
        // These puts change the caller's map and override any same-named keys. The TreeMap order
        // then puts uppercase keys such as RoleName before lowercase ones.
        treeMap.put("appid", LandaVikApp.CHDAPPID);
        treeMap.put("gid", LandaVikApp.CHDGID);
        treeMap.put("channel", LandaVikApp.CHDCHANNEL);
        treeMap.put("cid", LandaVikApp.CID);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append(LandaVikApp.APPSIGN);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the value positive and %032x pads leading zeros, so a digest starting
            // with byte 0x0a still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
