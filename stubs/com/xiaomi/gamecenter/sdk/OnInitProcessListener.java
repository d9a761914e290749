// Stand-in for the channel's sign-in and billing SDK (not served by any registry): only what the adapter calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

    void onMiSplashEnd();

    void finishInitProcess(List<String> loginMethod, int gameConfig);
}
