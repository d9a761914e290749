/*
 * Logs error-level messages under the tag LandaVik, which is the tag the tests read back.
 */
package com.landavik.sdk.utils;

import android.util.Log;

public class ALog {
    private static final String TAG = "LandaVik";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
