/*
 * Robolectric tests of app start, ZMGameProxy.init and getSign. The first test reads only what the
 * manifest's application class did at start. The init tests compare the static fields of
 * ZMGameProxy and LandaVikApp after one init call. The sign test sets those statics itself, so its
 * expected hash depends on nothing else.
 */
package com.landavik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.landavik.sdk.a.LandaVikApp;
import com.landavik.sdk.a.LandaVikSDKApplication;
import com.landavik.sdk.a.ZMGameProxy;
import com.landavik.sdk.model.ZMGameConfig;
import com.landavik.sdk.utils.LandaVikFileUtils;
import com.landavik.sdk.utils.LandaVikParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void appStartInitsChannelWithManifestIds() {
        // Robolectric builds the manifest's application class and runs its onCreate before each
        // test, so the MiCommplatform ids and the log line checked below come from that start-up.
        assertTrue(application instanceof LandaVikSDKApplication);
        assertEquals("2882303761500000001", MiCommplatform.appInfo.appId);
        assertEquals("5551700000001", MiCommplatform.appInfo.appKey);
        assertTrue(ShadowLog.getLogsForTag("LandaVik").stream().anyMatch(l -> l.msg.equals("success Init 初始化成功")));
        assertEquals("", LandaVikFileUtils.getMainChannel(application, "NO_SUCH_KEY"));
    }

    @Test
    public void initReadsPhoneChannelAndConfig() {
        // The READ_SMS grant is what this test adds over the next one, which sets the same number
        // without it and expects tel to stay null.
        shadowOf(application).grantPermissions(Manifest.permission.READ_SMS);
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613800001111");
        ZMGameProxy.init(application, new ZMGameConfig("2001", "300", "key"));
        assertEquals("13800001111", ZMGameProxy.tel);
        assertEquals("mi", LandaVikApp.CHDCHANNEL);
        // getSharedPreferences gives one instance per name, so equality here means init kept that
        // same object.
        assertEquals(application.getSharedPreferences("userId", Context.MODE_PRIVATE), ZMGameProxy.cd_uid);
        assertTrue(OkGo.getInstance().getCookieJar().getCookieStore() instanceof PersistentCookieStore);
        assertEquals("2001", LandaVikApp.CHDAPPID);
        assertEquals("300", LandaVikApp.CHDGID);
        assertEquals("key", LandaVikApp.APPSIGN);
    }

    @Test
    public void initWithoutSmsPermissionOrConfigValues() {
        // Cleared first so that a number left by an earlier init cannot satisfy the null check.
        ZMGameProxy.tel = null;
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613800001111");
        ZMGameProxy.init(application, new ZMGameConfig(null, null, null));
        assertNull(ZMGameProxy.tel);
        assertEquals("", LandaVikApp.CHDAPPID);
        assertEquals("100", LandaVikApp.CHDGID);
        assertEquals("", LandaVikApp.APPSIGN);
    }

    @Test
    public void signAddsCommonValuesAndHashesInKeyOrderWithAppSign() {
        // cid is not set here; its value comes from LandaVikApp, and the test expects 12.
        LandaVikApp.CHDAPPID = "A1";
        LandaVikApp.CHDGID = "G7";
        LandaVikApp.CHDCHANNEL = "mi";
        LandaVikApp.APPSIGN = "SIGN";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("z", "2");
        map.put("a", "1");
        // md5("a=1&appid=A1&channel=mi&cid=12&gid=G7&z=2SIGN")
        assertEquals("c732fabdcbbec62781779f9b9e387341", LandaVikParamsUtils.getSign(map));
        // getSign writes the shared values into the map it was given.
        assertEquals("12", map.get("cid"));
    }
}
