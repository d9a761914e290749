/*
 * Receives a payment's outcome: success, cancellation, or an error message.
 */
package com.landavik.sdk.callback;

public interface LandaVikPayCallbackListener {

    void paySucced();

    void payCancel();

    void payError(String msg);
}
