/*
 * Sets up what the SDK meets in tests: a GameServer reached through the JVM's HTTP proxy settings,
 * and MiCommplatform with preset answers. Listener calls go into plain lists, and await lets the
 * main looper run so the SDK's callbacks can reach them. order and login give a fixed purchase and
 * a successful sign-in.
 */
package com.landavik.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.landavik.sdk.a.ZMGameProxy;
import com.landavik.sdk.bean.LandaVikPayDetails;
import com.landavik.sdk.bean.LandaVikUserInfo;
import com.landavik.sdk.callback.LandaVikLoginCallBackListener;
import com.landavik.sdk.callback.LandaVikPayCallbackListener;
import com.landavik.sdk.model.ZMGameConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** The host's and the game's part, shared by the example and the tests. */
public class Host {

    public static GameServer startServer() throws IOException {
        GameServer server = new GameServer();
        // The default ProxySelector reads these JVM-wide properties, so plain-HTTP requests go to
        // this server whatever host they name; HTTPS requests are not routed this way.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Lets the main looper run until done holds, for five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs 500 rounds with a 10 ms sleep each. On timeout it returns without error, so the
        // caller's own assertion reports what never arrived.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static LandaVikPayDetails order(Activity activity, LandaVikPayCallbackListener listener) {
        LandaVikPayDetails details = new LandaVikPayDetails();
        details.activity = activity;
        details.amount = 600;
        details.num = 1;
        details.productId = "gold60";
        details.productName = "60 gold";
        details.zoneId = "s1";
        details.zoneName = "Server 1";
        details.roleId = "r1";
        details.roleName = "Hero";
        details.roleLevel = "10";
        details.callBackInfo = "note";
        details.landaVikPayCallbackListener = listener;
        return details;
    }

    static Activity initSdk() {
        // A failing login and a payment answered with payCancel, as GameJobsTest shows, stay the
        // defaults until a test sets other results.
        MiCommplatform.getInstance().setLoginResult(-12, null);
        MiCommplatform.getInstance().setPayResult(-18004);
        ZMGameProxy.init(RuntimeEnvironment.getApplication(), new ZMGameConfig("2001", "300", "key"));
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static GameServer.Request last(GameServer server, String path) {
        GameServer.Request found = null;
        for (GameServer.Request request : server.requests) {
            // Later matches replace earlier ones, so the newest request wins; null means none has
            // arrived yet.
            found = request.path().equals(path) ? request : found;
        }
        return found;
    }

    static LandaVikLoginCallBackListener recorder(List<Object> calls) {
        return new LandaVikLoginCallBackListener() {
            public void loginSucced(LandaVikUserInfo info) { calls.add(info); }
            public void loginError(Exception e) { calls.add(e); }
            public void exitGame() { calls.add("exitGame"); }
        };
    }

    /** Signs appuser in through the channel stand-in and the SDK; gives the listener's first call. */
    static List<Object> login(Activity activity, String appuser) throws InterruptedException {
        List<Object> calls = new ArrayList<>();
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo(appuser, "session"));
        ZMGameProxy.instance().login(activity, null, recorder(calls));
        // If nothing arrives within the wait, the list comes back empty and a caller's get(0)
        // throws.
        await(() -> !calls.isEmpty());
        return calls;
    }
}
