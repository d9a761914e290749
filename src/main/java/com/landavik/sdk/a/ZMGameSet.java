/*
 * Declares setting calls on the SDK. The tests show setScreebDirection fixing the Activity's
 * requested orientation, and the listener given to showHoverButton receiving later login results
 * and errors.
 */
package com.landavik.sdk.a;

import android.app.Activity;
import android.content.Context;

import com.landavik.sdk.callback.LandaVikLoginCallBackListener;
import com.landavik.sdk.model.ZMGameConfig;

/***
 * SDK设置接口
 */
public interface ZMGameSet {

    void setScreebDirection(Activity activity, boolean portrait);

    void showHoverButton(Context activity, boolean statu, LandaVikLoginCallBackListener landaVikLoginCallBackListener);

    void showHoverButton(Context activity, boolean statu, int servicei, LandaVikLoginCallBackListener landaVikLoginCallBackListener);

    void initCHDConfig(ZMGameConfig zmGameConfig);
}
