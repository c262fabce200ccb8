/*
 * Stand-in for the ad service's listener base (com.google.android.gms.ads.AdListener).
 * onAdLoaded() is called when an ad has loaded, onAdClosed() when a shown ad was closed. The bases
 * do nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad has loaded. */
    public void onAdLoaded() {
    }

    /** A shown ad was closed. */
    public void onAdClosed() {
    }
}
