/*
 * Stand-in for the Google Mobile Ads initialization listener, which is not served.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
