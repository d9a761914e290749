// Stand-in for the channel's sign-in and billing SDK (not served by any registry): only what the adapter calls.
// Sign-in answers what setLoginResult gave (default: nobody signed in, -12); billing answers unpaid
// (-18004) unless a test's own setPayResult call says otherwise; exit answers 10001. It keeps what it got.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiAppInfo appInfo;
    private int loginCode = -12;
    private MiAccountInfo account;
    private int payCode = -18004;
    public MiBuyInfo buyInfo;
    public RoleData roleData;
    public Activity mainActivity;
    public boolean destroyed;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.finishInitProcess(new ArrayList<>(), 0);
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void setLoginResult(int code, MiAccountInfo account) {
        loginCode = code;
        this.account = account;
    }

    public void setPayResult(int code) {
        payCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        buyInfo = info;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }

    public void submitRoleData(Activity activity, RoleData data) {
        roleData = data;
    }

    public void onMainActivityCreate(Activity activity) {
        mainActivity = activity;
        destroyed = false;
    }

    public void onMainActivityDestory() {
        destroyed = true;
    }
}
