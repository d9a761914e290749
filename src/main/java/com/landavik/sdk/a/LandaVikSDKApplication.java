/*
 * Reads the Xiaomi app id and key from the channel configuration through LandaVikFileUtils and
 * starts MiCommplatform with them when the process starts. MultiDex is installed in
 * attachBaseContext, which Android runs before onCreate.
 */
package com.landavik.sdk.a;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.landavik.sdk.utils.ALog;
import com.landavik.sdk.utils.LandaVikFileUtils;

import java.util.List;

/**
 * @文件名称: LandaVikSDKApplication.java
 * @说明：   初始化类
 */
public class LandaVikSDKApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Every "=" character is stripped from each looked-up value before it is passed to
        // MiAppInfo.
        final String xAppId = LandaVikFileUtils.getMainChannel(LandaVikSDKApplication.this, "XM_APPID").replace("=", "");
        final String xAppKey= LandaVikFileUtils.getMainChannel(LandaVikSDKApplication.this, "XM_APPKEY").replace("=", "");

        //SDK初始化
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(xAppId);
        miAppInfo.setAppKey(xAppKey);
        // The listener only logs when initialization finishes; the splash-end callback does
        // nothing.
        MiCommplatform.Init(this, miAppInfo , new OnInitProcessListener() {

            @Override
            public void onMiSplashEnd() {
            }

            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                ALog.e("success Init 初始化成功");
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate first uses the SDK.
        MultiDex.install(this);
    }


}
