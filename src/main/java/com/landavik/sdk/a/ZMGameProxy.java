/*
 * Connects the game to the SDK's own server and to the Xiaomi game SDK (MiCommplatform), through a
 * singleton whose state is mostly static. init must run first: it keeps the Application, opens the
 * preferences, reads the phone number when allowed, sets the channel, configures OkGo and copies
 * the config into LandaVikApp. login starts Xiaomi login, and a successful Xiaomi uid goes to
 * loginGame, which trades it for the SDK user record, stores the uid and signkey, tells the
 * listener kept in LandaVikGameSdkBaseActivity and reports through cpCall. landaVikPay creates an
 * order on the server first, then otherSdkPay opens Xiaomi payment and relays its result.
 */
package com.landavik.sdk.a;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.landavik.sdk.bean.LandaVikGameRoleDetails;
import com.landavik.sdk.bean.LandaVikLoginResponseLandaVik;
import com.landavik.sdk.bean.LandaVikPayDetails;
import com.landavik.sdk.bean.LandaVikPayInfoResponseLandaVik;
import com.landavik.sdk.bean.LandaVikUserInfo;
import com.landavik.sdk.callback.LandaVikJsonCallback;
import com.landavik.sdk.callback.LandaVikLoginCallBackListener;
import com.landavik.sdk.model.ZMGameConfig;
import com.landavik.sdk.ui.LandaVikGameSdkBaseActivity;
import com.landavik.sdk.ui.LandaVikLoginActivity;
import com.landavik.sdk.utils.ALog;
import com.landavik.sdk.utils.LandaVikFileUtils;
import com.landavik.sdk.utils.LandaVikMyToast;
import com.landavik.sdk.utils.LandaVikParamsUtils;

import java.util.TreeMap;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Response;

/***
 * 小米子渠道
 */
public class ZMGameProxy extends ZMGameProxyCommon implements ZMGameProxyBaseInf {

    /**
     * Singleton holder, declared volatile so a thread that reads it sees a fully built instance.
     */
    private static volatile ZMGameProxy sInstance = null;

    public static boolean  flag = true;

    /**
     * Set by init and used as the context for toasts and file writes in loginGame, so init must
     * come before login.
     */
    public static Application application;

    /**
     * Creates the single instance on the first call. The constructor is private, so every caller
     * shares this instance and the static state that init fills in.
     */
    public static synchronized ZMGameProxy instance() {
        if (sInstance == null) {
            synchronized (ZMGameProxy.class) {
                if (sInstance == null) {
                    sInstance = new ZMGameProxy();
                }
            }
        }
        return sInstance;
    }

    public static void init(Application application, ZMGameConfig zmGameConfig) {
        ZMGameProxy.application = application;
        // Opens the preferences file named "userId" (SHARED_PREFERENCES_KEY). loginGame stores the
        // server uid in it under "userid", and cpCall and creatGameRole read it back, getting ""
        // before any login.
        cd_uid = ZMGameProxy.application.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        TelephonyManager tm = (TelephonyManager) ZMGameProxy.application.getSystemService(Context.TELEPHONY_SERVICE);
        // The line number is read only when READ_SMS is granted; otherwise tel keeps its previous
        // value, which is null on the first run.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            tel = tm.getLine1Number();
        }
        LandaVikApp.CHDCHANNEL = LandaVikFileUtils.getMainChannel(application, "CD_CHANNEL");
        // getLine1Number can return null, hence the check. A number of "+86" followed by digits
        // becomes just the digits.
        if (tel != null) {
            tel = tel.replace("+86", "");
        }
        // OkGo has to be set up before any request, and the PersistentCookieStore it gets here is
        // the store that creatCookie writes into later.
        okgoInit();
        // zmGameConfig is dereferenced here, so a null config fails before initCHDConfig runs.
        ALog.e(zmGameConfig.getAppId()+"gis:::"+ zmGameConfig.getgId());
        instance().initCHDConfig(zmGameConfig);
    }

    private LandaVikLoginActivity landavikLoginActivity;
    public static SharedPreferences cd_uid;
    public static final String SHARED_PREFERENCES_KEY = "userId";
    /**
     * Device line number with the +86 prefix removed, or null when it could not be read.
     */
    public static String tel;


    private ZMGameProxy() {

    }

    public void landaVikOnCreate(Activity activity) {
        // The base call stores the activity in LandaVikGameSdkBaseActivity.activity, which
        // creatGameRole later hands to submitRoleData.
        super.landaVikOnCreate(activity);
        MiCommplatform.getInstance().onMainActivityCreate(activity);
    }

    /**
     * 调用小米sdk登陆完成后请求接口
     *
     * @param uid 小米帐号uid
     */
    public void loginGame(String uid) {
        // Exchanges a Xiaomi uid for the SDK user record; the request carries only appuser and
        // sign.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appuser", uid);

        // The sign is computed over the entries already in the map and is added last, so it never
        // covers itself. Any new parameter must be put in before this line to be signed.
        treeMap.put("sign", LandaVikParamsUtils.getSign(treeMap));

        // Tagged with CODE_GET_LOGIN_INFO (308). LandaVikJsonCallback parses the reply into
        // LandaVikLoginResponseLandaVik, which is what onSuccess receives.
        OkGo.post(LandaVikApp.URL_GET_LOGIN_INFO).tag(LandaVikApp.CODE_GET_LOGIN_INFO)
                .params(treeMap).execute(new LandaVikJsonCallback<LandaVikLoginResponseLandaVik>() {

            @Override
            public void onSuccess(LandaVikLoginResponseLandaVik loginResponse, Call call, Response response) {
                // Status 0 is the only success. Any other status shows the server message as a
                // toast and is reported as loginError carrying that message.
                if (loginResponse.status == 0) {//成功
                    LandaVikUserInfo landaVikUserInfo = new LandaVikUserInfo();
                    landaVikUserInfo.uid = loginResponse.data.uid;
                    landaVikUserInfo.username = loginResponse.data.username;
                    landaVikUserInfo.signkey = loginResponse.data.signkey;
                    landaVikUserInfo.v_age = loginResponse.data.v_age;
                    landaVikUserInfo.v_realname = loginResponse.data.v_realname;
                    landaVikUserInfo.isvalid = loginResponse.data.isvalid;
                    ALog.e("登录成功: "+landaVikUserInfo);
                    // commit writes synchronously, and this step must come before the cpCall
                    // below. cpCall ignores its uid argument and reads "userid" from these
                    // preferences instead.
                    cd_uid.edit().putString("userid", loginResponse.data.uid).commit();
                    // The signkey is saved under USERINFO so that landaVikPay can later send it as
                    // the "user" cookie.
                    LandaVikFileUtils.writeFile(application,LandaVikApp.USERINFO, loginResponse.data.signkey);
                    ALog.e("存储用户数据");
                    LandaVikFileUtils.writeFile(application,LandaVikApp.USERNAME, loginResponse.data.username + "");

                    // The listener is static and is set by login or showHoverButton; it can be
                    // null, hence the check.
                    if (LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener != null) {
                        LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener.loginSucced(landaVikUserInfo);
                    }
                    // Type 5 marks this report as a login; activationGame sends type 1.
                    instance().cpCall(loginResponse.data.uid, 5);
                } else {
                    LandaVikMyToast.show(application, loginResponse.msg);
                    if (LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener != null) {
                        LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener.loginError(new Exception(loginResponse.msg));
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ALog.e(e.getMessage() + " errorMSG");
                // Network and parse failures reach the listener as the raw exception.
                if (LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener != null) {
                    LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener.loginError(e);
                }
            }
        });
    }

    /**
     * 登录
     */
    @Override
    public void login(final Activity activity, Bundle bundle, final LandaVikLoginCallBackListener landaVikLoginCallBackListener) {
        // Both values are stored statically because the callbacks in loginGame run after this
        // method returns and have no other way to reach them.
        LandaVikGameSdkBaseActivity.activity = activity;
        LandaVikGameSdkBaseActivity.mLandaVikLoginCallBackListener = landaVikLoginCallBackListener;
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                // Code 0 passes the Xiaomi uid on to loginGame, while -102 (failure) and -12
                // (cancel) go to loginError. Any other code matches no case, and the listener is
                // never called.
                switch (i) {
                    case 0:
                        String uid = miAccountInfo.getUid();
                        String sessionId = miAccountInfo.getSessionId();
                        loginGame(uid);
                        break;
                    case -102:
                        ALog.e("登录失败； " +i);
                        landaVikLoginCallBackListener.loginError(new Exception("登录失败； " + i));
                        break;
                    case -12:
                        ALog.e("登录取消了。。。。。。； " +i);
                        landaVikLoginCallBackListener.loginError(new Exception("登录取消了； " + i));
                        break;
                }
            }
        });
    }

    /**
     * Builds the signed parameters for the order request from the pay details.
     */
    private TreeMap<String, String> getPayMap(LandaVikPayDetails landavikPayDetails) {
        TreeMap<String, String> treeMap = new TreeMap<>();

        // Each value is appended to "" so that a null field is sent as the text "null" rather than
        // failing; paytype is fixed to "10".
        treeMap.put("productName", landavikPayDetails.productName + "");
        treeMap.put("num", landavikPayDetails.num + "");
        treeMap.put("amount", landavikPayDetails.amount + "");
        treeMap.put("productId", landavikPayDetails.productId + "");
        treeMap.put("zone", landavikPayDetails.zoneId + "");
        treeMap.put("roleId", landavikPayDetails.roleId + "");
        treeMap.put("callBackInfo", landavikPayDetails.callBackInfo + "");
        treeMap.put("paytype", "10");
        // As in loginGame, the sign is computed over all the other entries and added last.
        treeMap.put("sign", LandaVikParamsUtils.getSign(treeMap));
        return treeMap;
    }

    /**
     * 设置Cookie
     */
    private void creatCookie(String name, String value, String link) {
        // HttpUrl.parse returns null for a malformed link, so link must be a valid http or https
        // URL. The cookie's domain is that URL's host, so the cookie goes only to that host.
        HttpUrl url = HttpUrl.parse(link);
        Cookie cookie = new Cookie.Builder().name(name).value(value).domain(url.host()).build();
        // Saved into OkGo's cookie store, which okgoInit set to a PersistentCookieStore.
        OkGo.getInstance().getCookieJar().getCookieStore().saveCookie(url, cookie);
    }

    @Override

    public void landaVikPay(final LandaVikPayDetails landavikPayDetails) {
        // Payment takes two steps: the order is created on the SDK server, and only a status 0
        // reply opens Xiaomi payment. Every outcome reaches landaVikPayCallbackListener.
        final TreeMap<String, String> pay = getPayMap(landavikPayDetails);
        // The signkey saved at login is read from USERINFO and sent as cookie "user" on the order
        // request; when the read returns null, the cookie value is empty.
        creatCookie("user", LandaVikFileUtils.readFile(landavikPayDetails.activity, LandaVikApp.USERINFO)==null? "":LandaVikFileUtils.readFile(landavikPayDetails.activity, LandaVikApp.USERINFO), LandaVikApp.URL_GAME_PAY);
        OkGo.post(LandaVikApp.URL_GAME_PAY).tag(LandaVikApp.CODE_GAME_PAY)
                .params(pay).execute(new LandaVikJsonCallback<LandaVikPayInfoResponseLandaVik>() {


            @Override
            public void onSuccess(LandaVikPayInfoResponseLandaVik payInfoResponse, Call call, Response response) {
                if (payInfoResponse.status == 0) {
                    otherSdkPay(landavikPayDetails, payInfoResponse);
                } else {
                    // A server refusal reports its msg through payError without involving Xiaomi.
                    landavikPayDetails.landaVikPayCallbackListener.payError(payInfoResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ALog.e(e.toString());
                // Transport or parse failures report e.toString() through payError.
                landavikPayDetails.landaVikPayCallbackListener.payError(e.toString());
            }
        });
    }
    /**
     * 调用小米支付
     */
    private void otherSdkPay(final LandaVikPayDetails landavikPayDetails, LandaVikPayInfoResponseLandaVik payInfoResponse) {
        String signmd5jiaoyan = "";
        String notifyUrl = "";
        String accountId = "";
        // data.code is an &-separated list of key=value pairs. Each segment that contains a key
        // has the key's length cut off its front, so "notifyUrl=abc" gives "abc" and "sign=xyz"
        // gives "xyz".
        String[] split = payInfoResponse.data.code.split("&");
        for (String s : split) {
            if (s.contains("sign=")) {
                signmd5jiaoyan = s.substring(5);
            }
            if (s.contains("notifyUrl=")) {
                notifyUrl = s.substring("notifyUrl=".length());
            }
            if (s.contains("accountId=")) {
                accountId = s.substring("accountId=".length());
            }
        }

        MiBuyInfo mBuyInfo = new MiBuyInfo();
        // The server's order id becomes Xiaomi's CP order id, which links the two orders.
        mBuyInfo.setCpOrderId(payInfoResponse.data.order_id);
        mBuyInfo.setCpUserInfo("");
        // amount is divided by 100 before it goes to Xiaomi; for example, 600 becomes 6.
        mBuyInfo.setAmount(landavikPayDetails.amount/100);
        Bundle mBundle = new Bundle();
        // Role details go to Xiaomi in the extra-info bundle, with balance and vip sent as the
        // fixed values "0" and "1".
        mBundle.putString("balance", "0");
        mBundle.putString("vip", "1");
        mBundle.putString("lv",landavikPayDetails.roleLevel);
        mBundle.putString("partyName", "");
        mBundle.putString("roleName", landavikPayDetails.roleName);
        mBundle.putString("roleId", landavikPayDetails.roleId);
        mBundle.putString("serverName", landavikPayDetails.zoneName);
        mBuyInfo.setExtraInfo(mBundle);

        MiCommplatform.getInstance().miUniPay(landavikPayDetails.activity, mBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int i) {
                // Code 0 calls paySucced and -18004 calls payCancel. -18003 and any other code end
                // in payError with the code, for example "code -18003".
                switch (i) {
                    case 0:
                        landavikPayDetails.landaVikPayCallbackListener.paySucced();
                        break;
                    case -18004:
                        landavikPayDetails.landaVikPayCallbackListener.payCancel();
                        break;
                    case -18003:
                    default:
                        landavikPayDetails.landaVikPayCallbackListener.payError("code " +i);
                        break;
                }
            }
        });
    }

    /**
     * 初始化okgo
     */
    private static void okgoInit() {
        /**************okgo初始化**************/
        OkGo.init(application);
        // Sets OkGo to debug logging at INFO under tag "OkGo", no caching, three retries and a
        // persistent cookie store. An exception here is only printed, so init carries on with
        // whatever settings were applied before it.
        try {
            OkGo.getInstance()
                    .debug("OkGo", Level.INFO, true)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setRetryCount(3)
                    .setCookieStore(new PersistentCookieStore());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出游戏
     */
    public void landavikExitGame(Activity activity, final LandaVikLoginCallBackListener callBackListener) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int i) {
                // Only result 10001 calls exitGame; any other result leaves the listener uncalled.
                if (i == 10001) {
                    callBackListener.exitGame();
                }
            }
        });
    }


    /**
     * 创建游戏角色
     */
    @Override
    public void creatGameRole(LandaVikGameRoleDetails landaVikGameRoleDetails) {
        // The base call posts the role to the SDK server asynchronously, and the Xiaomi report
        // below runs straight after it without waiting for a reply.
        super.creatGameRole(landaVikGameRoleDetails);
        //调用小米数据上传
        RoleData mRoleData = new RoleData();
        mRoleData.setLevel(landaVikGameRoleDetails.getRoleLevel());//等级
        mRoleData.setRoleId(landaVikGameRoleDetails.getRoleid());  //角色Id
        mRoleData.setRoleName(landaVikGameRoleDetails.getRoleName());  //角色名称
        mRoleData.setServerId(landaVikGameRoleDetails.getZoneId()); //服务器Id
        mRoleData.setServerName(landaVikGameRoleDetails.getZoneName());//服务器名称
        // The zone id and zone name fill both the server fields and the zone fields.
        mRoleData.setZoneId(landaVikGameRoleDetails.getZoneId());     //服务器Id
        mRoleData.setZoneName(landaVikGameRoleDetails.getZoneName()); //服务器名称
        // Uses the activity stored by landaVikOnCreate or login, so one of them must have run
        // first.
        MiCommplatform.getInstance().submitRoleData(LandaVikGameSdkBaseActivity.activity, mRoleData);
    }
}
