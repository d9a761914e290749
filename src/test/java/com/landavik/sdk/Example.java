/*
 * Runs the game's whole flow as one test and prints each step instead of asserting: init,
 * onCreate, landscape, login through MiCommplatform, then a role report and a payment from inside
 * loginSucced. Only a login error or exitGame sets exited. A cancelled payment leads to exitGame
 * through landavikExitGame, while paySucced or payError leave the wait to run out.
 */
package com.landavik.sdk;

import android.app.Activity;
import android.app.Application;

import com.landavik.sdk.a.ZMGameProxy;
import com.landavik.sdk.bean.LandaVikGameRoleDetails;
import com.landavik.sdk.bean.LandaVikUserInfo;
import com.landavik.sdk.callback.LandaVikLoginCallBackListener;
import com.landavik.sdk.callback.LandaVikPayCallbackListener;
import com.landavik.sdk.model.ZMGameConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import gameserver.GameServer;

/** The README's start: a game's run through the SDK, with the server and channel stand-ins as hosts. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final ZMGameProxy sdk = ZMGameProxy.instance();
    private boolean exited;

    @Test
    public void run() throws Exception {
        // Prints the log lines recorded before this point, such as those from application
        // start-up, because streaming starts only on the next line.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        GameServer server = Host.startServer();
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        // setup() takes the Activity through create, start and resume before the SDK is given it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ZMGameProxy.init(application, new ZMGameConfig("2001", "300", "example-sign"));
        sdk.landaVikOnCreate(activity);
        sdk.setScreebDirection(activity, false);
        // Sets the answer MiCommplatform gives the coming login; code 0 with an account leads to
        // loginSucced.
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("example-player", "session-1"));
        sdk.login(activity, null, new LandaVikLoginCallBackListener() {
            @Override
            public void loginSucced(LandaVikUserInfo info) {
                System.out.println("loginSucced: uid=" + info.uid + " username=" + info.username + " signkey=" + info.signkey);
                sdk.creatGameRole(new LandaVikGameRoleDetails("r1", "Hero", "10", "s1", "Server 1"));
                // Inside the pay listener, this would mean that listener, so the login listener is
                // kept here for landavikExitGame.
                LandaVikLoginCallBackListener self = this;
                sdk.landaVikPay(Host.order(activity, new LandaVikPayCallbackListener() {
                    @Override
                    public void paySucced() {
                        System.out.println("paySucced");
                    }

                    @Override
                    public void payCancel() {
                        System.out.println("payCancel");
                        sdk.landavikExitGame(activity, self);
                    }

                    @Override
                    public void payError(String msg) {
                        System.out.println("payError: " + msg);
                    }
                }));
            }

            @Override
            public void loginError(Exception e) {
                System.out.println("loginError: " + e);
                exited = true;
            }

            @Override
            public void exitGame() {
                System.out.println("exitGame");
                sdk.landaVikDestroy(activity);
                exited = true;
            }
        });
        // Host.await runs the main looper's queued work, where the SDK's callbacks arrive, until
        // exited is set or five seconds pass.
        Host.await(() -> exited);
        server.stop();
    }
}
