// Stand-in for the channel's sign-in and billing SDK (not served by any registry): only what the adapter calls.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
