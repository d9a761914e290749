/*
 * Base implementation of the SDK proxy interfaces, which ZMGameProxy extends. Most lifecycle and
 * UI hooks are empty. The working parts store the current activity and listener in
 * LandaVikGameSdkBaseActivity, set the screen orientation, copy the config into LandaVikApp and
 * post two signed reports to the SDK server. Both reports read the user id from
 * ZMGameProxy.cd_uid, so ZMGameProxy.init must run before them, and a login must finish before
 * they carry a non-empty id.
 */
package com.landavik.sdk.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.landavik.sdk.bean.LandaVikGameRoleDetails;
import com.landavik.sdk.bean.LandaVikLoginResponseLandaVik;
import com.landavik.sdk.bean.LandaVikPayDetails;
import com.landavik.sdk.callback.LandaVikJsonCallback;
import com.landavik.sdk.callback.LandaVikLoginCallBackListener;
import com.landavik.sdk.model.ZMGameConfig;
import com.landavik.sdk.ui.LandaVikGameSdkBaseActivity;
import com.landavik.sdk.utils.ALog;
import com.landavik.sdk.utils.LandaVikParamsUtils;

import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 小米子渠道
 */
class ZMGameProxyCommon implements ZMGameProxyBaseInf, ZMGameSet {


    private int  number = 0;

    @Override
    public void landaVikOnCreate(Activity activity) {

        // Stored statically. ZMGameProxy.creatGameRole passes this activity to Xiaomi, and login
        // overwrites it.
        LandaVikGameSdkBaseActivity.activity = activity;
    }



    @Override
    public void landaVikRestart(Activity activity) {

    }

    @Override
    public void landaVikStart(Activity activity) {

    }


    @Override
    public void landaVikResume(Activity activity) {

    }

    @Override
    public void landaVikPause(Activity activity) {

    }

    @Override
    public void landaVikStop(Activity activity) {

    }

    @Override
    public void landaVikDestroy(Activity activity) {
        // Tells the Xiaomi SDK that the main activity is going away; this pairs with
        // onMainActivityCreate in ZMGameProxy.landaVikOnCreate.
        MiCommplatform.getInstance().onMainActivityDestory();
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setScreebDirection(Activity activity, boolean portrait) {
        // The flag is saved before the request so that other screens can read it; true asks for
        // portrait and false for landscape.
        LandaVikGameSdkBaseActivity.portrait = portrait;
        if (portrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void zmSwichAccount(Activity activity) {

    }
    @Override
    public void login(final Activity activity, Bundle bundle, LandaVikLoginCallBackListener landaVikLoginCallBackListener) {
        // Only logs here; ZMGameProxy replaces this with Xiaomi login.
        ALog.e("调用了登录方法! " + activity);

    }

    public  void onRequestPermissionsResult(int requestCode, String[]permissions, int[]grantResults ){

    }


    @Override
    public void showHoverButton(Context activity, boolean statu, LandaVikLoginCallBackListener landaVikLoginCallBackListener) {
        // Only records the listener so that later login results can reach it; the overload below,
        // which takes a service number, does nothing.
        LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener = landaVikLoginCallBackListener;
    }

    @Override
    public void showHoverButton(Context activity, boolean statu, int servicei, LandaVikLoginCallBackListener landaVikLoginCallBackListener) {

    }


    /**
     * Does nothing here; ZMGameProxy overrides it with the order and payment flow.
     */
    @Override
    public void landaVikPay(final LandaVikPayDetails landavikPayDetails) {

    }

    @Override
    public void landaVikOnActivitResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void creatGameRole(final LandaVikGameRoleDetails landaVikGameRoleDetails) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The uid comes from the "userid" preference written by loginGame, or "" if there is none;
        // cd_uid is null until ZMGameProxy.init runs.
        treeMap.put("uid", ZMGameProxy.cd_uid.getString("userid", ""));
        treeMap.put("roleId", landaVikGameRoleDetails.getRoleid() + "");
        // TreeMap sorts keys by String.compareTo, so the capitalized "RoleName" comes first. The
        // full order is RoleName, roleId, roleLevel, uid, zoneId, zoneName.
        treeMap.put("RoleName", landaVikGameRoleDetails.getRoleName());
        treeMap.put("roleLevel", landaVikGameRoleDetails.getRoleLevel());
        treeMap.put("zoneId", landaVikGameRoleDetails.getZoneId());
        treeMap.put("zoneName", landaVikGameRoleDetails.getZoneName());
        // The sign covers the six entries above and is added last.
        treeMap.put("sign", LandaVikParamsUtils.getSign(treeMap));
        OkGo.post(LandaVikApp.URL_GAME_CREATE).tag(LandaVikApp.CODE_GAME_CREATE)
                .params(treeMap).execute(new LandaVikJsonCallback<LandaVikLoginResponseLandaVik>() {

            @Override
            public void onSuccess(LandaVikLoginResponseLandaVik loginResponse, Call call, Response response) {
                // The reply is only logged, so callers get no result either way.
                ALog.e(loginResponse.msg + "msg:::" + loginResponse.status + "status");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ALog.e(e.toString());
            }
        });

    }

    @Override
    public void cpCall(String uid, int type) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The uid parameter is not read. The stored "userid" is sent instead, so this report names
        // the logged-in user, or "" before any login.
        treeMap.put("uid", ZMGameProxy.cd_uid.getString("userid", ""));
        ALog.e("type:::" + type);
        // type tells the reports apart: activationGame sends 1 and loginGame sends 5.
        treeMap.put("type", type + "");
        treeMap.put("sign", LandaVikParamsUtils.getSign(treeMap));
        OkGo.post(LandaVikApp.URL_GAME_INFO).tag(LandaVikApp.CODE_GAME_INFO)
                .params(treeMap).execute(new LandaVikJsonCallback<LandaVikLoginResponseLandaVik>() {

            @Override
            public void onSuccess(LandaVikLoginResponseLandaVik loginResponse, Call call, Response response) {
                ALog.e(loginResponse.msg + "msg:::" + loginResponse.status + "status");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ALog.e(e.toString());
            }
        });
    }


    @Override
    public void activationGame(Context activity, final boolean keyFlag) {

        // Activation reports type 1; neither keyFlag nor the context is used.
        cpCall("",1);
    }

    @Override
    public void showUserCenter(Context activity) {

    }

    private static int checkOp(Context context, int uid) {
        return -1;
    }

    /**
     * 初始化AppID和appsign
     */
    @Override
    public void initCHDConfig(ZMGameConfig zmGameConfig) {
        // Null values are replaced: appId and appSign become "" and gId becomes "100". For
        // example, a config with only appId set gives CHDGID "100", replacing the "1" that
        // LandaVikApp starts with.
        LandaVikApp.CHDAPPID = zmGameConfig.getAppId() ==null ? "":zmGameConfig.getAppId();
        LandaVikApp.CHDGID = zmGameConfig.getgId() == null ? "100":zmGameConfig.getgId();
        LandaVikApp.APPSIGN = zmGameConfig.getAppSign() ==null ? "":zmGameConfig.getAppSign();
    }
}
