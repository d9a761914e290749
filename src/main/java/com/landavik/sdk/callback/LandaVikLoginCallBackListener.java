/*
 * Receives login results: the user, the error, or the exit call that landavikExitGame makes.
 */
package com.landavik.sdk.callback;

import com.landavik.sdk.bean.LandaVikUserInfo;

public interface LandaVikLoginCallBackListener {

    void loginSucced(LandaVikUserInfo landaVikUserInfo);

    void loginError(Exception e);

    void exitGame();
}
