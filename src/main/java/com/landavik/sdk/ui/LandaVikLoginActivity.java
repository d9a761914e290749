/*
 * Declares nothing beyond what its base class gives.
 */
package com.landavik.sdk.ui;

public class LandaVikLoginActivity extends LandaVikGameSdkBaseActivity {
}
