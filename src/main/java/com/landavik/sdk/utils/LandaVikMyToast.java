/*
 * Shows a brief Android toast with the given text, using the given context.
 */
package com.landavik.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class LandaVikMyToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
