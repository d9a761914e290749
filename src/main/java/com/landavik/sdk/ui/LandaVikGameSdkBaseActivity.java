/*
 * Static state shared by its subclasses; the tests see landaVikOnCreate set activity and
 * setScreebDirection set portrait.
 */
package com.landavik.sdk.ui;

import android.app.Activity;

import com.landavik.sdk.callback.LandaVikLoginCallBackListener;

public class LandaVikGameSdkBaseActivity extends Activity {
    public static Activity activity;
    public static LandaVikLoginCallBackListener mLandaVikLoginCallBackListener;
    /**
     * true 竖屏, false 横屏
     */
    public static boolean portrait;
}
