/*
 * Declares the calls a game makes on the SDK: Activity lifecycle methods that take the game's
 * Activity, methods with the parameters of Activity callbacks such as onNewIntent and
 * onActivityResult, and the account, pay and report calls. login answers through the
 * LandaVikLoginCallBackListener it is given, and landaVikPay answers through the listener inside
 * its LandaVikPayDetails. The remaining methods return nothing and take no listener, so they
 * report no outcome to the caller.
 */
package com.landavik.sdk.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.landavik.sdk.bean.LandaVikGameRoleDetails;
import com.landavik.sdk.bean.LandaVikPayDetails;
import com.landavik.sdk.callback.LandaVikLoginCallBackListener;

/***
 * 游戏调用的SDK接口
 */
public interface ZMGameProxyBaseInf {

    void landaVikOnCreate(Activity activity);

    void landaVikRestart(Activity activity);

    void landaVikStart(Activity activity);

    void landaVikResume(Activity activity);

    void landaVikPause(Activity activity);

    void landaVikStop(Activity activity);

    void landaVikDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void zmSwichAccount(Activity activity);

    void login(Activity activity, Bundle bundle, LandaVikLoginCallBackListener landaVikLoginCallBackListener);

    void landaVikPay(LandaVikPayDetails landavikPayDetails);

    void landaVikOnActivitResult(int requestCode, int resultCode, Intent data);

    void creatGameRole(LandaVikGameRoleDetails landaVikGameRoleDetails);

    void cpCall(String uid, int type);

    void activationGame(Context activity, boolean keyFlag);

    void showUserCenter(Context activity);
}
