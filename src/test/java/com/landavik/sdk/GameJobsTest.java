/*
 * Robolectric tests of each SDK job against a local GameServer and MiCommplatform. setUp starts
 * the server before Host.initSdk, which presets a failing login and a pay result that ends in
 * payCancel. A test that wants a successful login or payment therefore sets its own result.
 * Requests are checked through form and Host.last after waiting, because the SDK sends them and
 * answers on the main looper asynchronously.
 */
package com.landavik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.landavik.sdk.a.LandaVikApp;
import com.landavik.sdk.a.ZMGameProxy;
import com.landavik.sdk.bean.LandaVikGameRoleDetails;
import com.landavik.sdk.bean.LandaVikUserInfo;
import com.landavik.sdk.callback.LandaVikPayCallbackListener;
import com.landavik.sdk.ui.LandaVikGameSdkBaseActivity;
import com.landavik.sdk.utils.LandaVikFileUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private final ZMGameProxy sdk = ZMGameProxy.instance();
    private final MiCommplatform channel = MiCommplatform.getInstance();
    /**
     * Listener calls in arrival order: user infos, exceptions, "exitGame", and pay outcomes as
     * strings.
     */
    private final List<Object> calls = new ArrayList<>();
    private GameServer server;
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        server = Host.startServer();
        activity = Host.initSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for a request on path, then reads the latest one's form; when a request repeats, only
     * the last one counts.
     */
    private Map<String, String> form(String path) throws InterruptedException {
        Host.await(() -> Host.last(server, path) != null);
        return Host.last(server, path).form();
    }

    private void pay() throws InterruptedException {
        // Cleared so a test can tell whether this payment reached the channel; the wait ends at
        // the first new listener call.
        channel.buyInfo = null;
        int before = calls.size();
        sdk.landaVikPay(Host.order(activity, new LandaVikPayCallbackListener() {
            public void paySucced() { calls.add("paySucced"); }
            public void payCancel() { calls.add("payCancel"); }
            public void payError(String msg) { calls.add(msg); }
        }));
        Host.await(() -> calls.size() > before);
    }

    @Test
    public void loginGivesServerUserAndStoresIt() throws Exception {
        LandaVikUserInfo info = (LandaVikUserInfo) Host.login(activity, "mi-42").get(0);
        // The channel account id is sent to the server as appuser.
        assertEquals("mi-42", form("OtherUser/GetLoginInfo").get("appuser"));
        assertEquals("10001|player10001|18|1|1", String.join("|", info.uid, info.username, info.v_age, info.v_realname, info.isvalid));
        // Login is expected to leave the uid in the userId preferences and the signkey and
        // username in private files. The pay tests show orders taking their cookie from the
        // signkey.
        assertEquals("10001", activity.getSharedPreferences("userId", Context.MODE_PRIVATE).getString("userid", null));
        assertEquals(info.signkey, LandaVikFileUtils.readFile(activity, LandaVikApp.USERINFO));
        assertEquals("player10001", LandaVikFileUtils.readFile(activity, LandaVikApp.USERNAME));
        // After login, a Game/Info report is posted with type 5; activation posts type 1.
        assertEquals("10001", form("Game/Info").get("uid"));
        assertEquals("5", form("Game/Info").get("type"));
    }

    @Test
    public void refusedLoginShowsServerMessageAndGivesLoginError() throws Exception {
        // An empty appuser is refused, and its message is expected both as a toast and as the
        // message of loginError.
        sdk.showHoverButton(activity, true, Host.recorder(calls));
        sdk.loginGame("");
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("appuser is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("appuser is empty", ((Exception) calls.get(0)).getMessage());
    }

    @Test
    public void hoverButtonListenerGetsLogin() throws Exception {
        sdk.showHoverButton(activity, true, Host.recorder(calls));
        // loginGame reports to the listener given to showHoverButton.
        sdk.loginGame("mi-7");
        Host.await(() -> !calls.isEmpty());
        assertTrue(calls.get(0) instanceof LandaVikUserInfo);
    }

    @Test
    public void unreachableServerGivesLoginError() throws Exception {
        // With the server stopped the request cannot connect, and the failure is expected to reach
        // loginError as an IOException.
        server.stop();
        assertTrue(Host.login(activity, "mi-42").get(0) instanceof IOException);
    }

    @Test
    public void cancelledOrFailedSignInGivesLoginErrorAndPostsNothing() throws Exception {
        // Both channel codes are expected to end in loginError without any request to the server.
        for (int code : new int[]{-12, -102}) {
            channel.setLoginResult(code, new MiAccountInfo("mi" + code, "session"));
            sdk.login(activity, null, Host.recorder(calls));
        }
        assertEquals(2, calls.stream().filter(c -> c instanceof Exception).count());
        Host.login(activity, "mi-42");
        // A single GetLoginInfo request, the one from Host.login, shows that the two failed
        // sign-ins sent none.
        assertEquals(1, server.requests.stream().filter(r -> r.path().equals("OtherUser/GetLoginInfo")).count());
    }

    @Test
    public void payCreatesOrderAndAsksBillingUnpaid() throws Exception {
        LandaVikUserInfo user = (LandaVikUserInfo) Host.login(activity, "mi-42").get(0);
        pay();
        // The order carries the signkey from login as the user cookie.
        assertEquals("user=" + user.signkey, Host.last(server, "Order/Create").cookie());
        Map<String, String> form = form("Order/Create");
        assertEquals("60 gold|1|600|gold60|s1|r1|note|10", String.join("|", form.get("productName"), form.get("num"),
                form.get("amount"), form.get("productId"), form.get("zone"), form.get("roleId"), form.get("callBackInfo"), form.get("paytype")));
        MiBuyInfo buy = channel.buyInfo;
        // The amount of 600 from Host.order reaches the channel as 6.
        assertTrue(buy.cpOrderId.startsWith("LV"));
        assertEquals(6, buy.amount);
        Bundle extra = buy.extraInfo;
        // Role fields from the order go into the channel's extra bundle next to balance 0, vip 1
        // and an empty partyName.
        assertEquals("10|Hero|r1|Server 1|0|1|", String.join("|", extra.getString("lv"), extra.getString("roleName"),
                extra.getString("roleId"), extra.getString("serverName"), extra.getString("balance"), extra.getString("vip"), extra.getString("partyName")));
        // The pay result -18004 from Host.initSdk is answered with payCancel.
        assertEquals(List.of("payCancel"), calls);
    }

    @Test
    public void billingResultsReachTheListener() throws Exception {
        Host.login(activity, "mi-42");
        calls.clear();
        channel.setPayResult(0);
        pay();
        channel.setPayResult(-18003);
        pay();
        // Result 0 gives paySucced, and -18003 gives payError with "code " and the number.
        assertEquals(List.of("paySucced", "code -18003"), calls);
    }

    @Test
    public void refusedOrFailedOrderGivesPayError() throws Exception {
        // Without the stored signkey the order goes out with an empty cookie, the channel sees no
        // buy, and payError receives "not signed in".
        activity.deleteFile(LandaVikApp.USERINFO);
        pay();
        assertEquals("user=", Host.last(server, "Order/Create").cookie());
        assertNull(channel.buyInfo);
        server.stop();
        pay();
        assertEquals("not signed in", calls.get(0));
        // With the server down, the text of the connection failure reaches payError.
        assertTrue(calls.get(1).toString().startsWith("java.net.ConnectException"));
    }

    @Test
    public void roleReportGoesToServerAndChannel() throws Exception {
        Host.login(activity, "mi-42");
        sdk.creatGameRole(new LandaVikGameRoleDetails("r1", "Hero", "10", "s1", "Server 1"));
        Map<String, String> form = form("Game/Role");
        // Sent after login, so the form carries the stored uid; the role name field is RoleName,
        // with a capital R.
        assertEquals("10001|r1|Hero|10|s1|Server 1", String.join("|", form.get("uid"), form.get("roleId"),
                form.get("RoleName"), form.get("roleLevel"), form.get("zoneId"), form.get("zoneName")));
        RoleData role = channel.roleData;
        assertEquals("10|r1|Hero|s1|Server 1|s1|Server 1", String.join("|", role.level, role.roleId, role.roleName,
                role.serverId, role.serverName, role.zoneId, role.zoneName));
    }

    @Test
    public void activationReportsStoredUser() throws Exception {
        Host.login(activity, "mi-42");
        form("Game/Info");
        // Waits for login's own Game/Info first and clears the log, so form below finds only the
        // activation report.
        server.requests.clear();
        sdk.activationGame(activity, true);
        assertEquals("10001", form("Game/Info").get("uid"));
        assertEquals("1", form("Game/Info").get("type"));
    }

    @Test
    public void exitCallsListener() {
        // No wait is needed: exitGame is expected to be called before landavikExitGame returns.
        sdk.landavikExitGame(activity, Host.recorder(calls));
        assertEquals(List.of("exitGame"), calls);
    }

    @Test
    public void screenDirectionAndActivityHooks() {
        sdk.setScreebDirection(activity, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(LandaVikGameSdkBaseActivity.portrait);
        sdk.setScreebDirection(activity, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(LandaVikGameSdkBaseActivity.portrait);
        // landaVikOnCreate hands the Activity to the static slot and to MiCommplatform, and
        // landaVikDestroy reaches the channel too.
        sdk.landaVikOnCreate(activity);
        assertSame(activity, LandaVikGameSdkBaseActivity.activity);
        assertSame(activity, channel.mainActivity);
        sdk.landaVikDestroy(activity);
        assertTrue(channel.destroyed);
    }
}
