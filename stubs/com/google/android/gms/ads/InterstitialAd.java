/*
 * Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd). No ad
 * service is reached, so no ad ever loads: isLoaded() answers false and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private AdRequest request;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Takes the request; with no ad service here, the ad stays unloaded. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Whether an ad is loaded: never, here. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is used up and closed at once; without one, nothing happens. */
    public void show() {
        if (!isLoaded()) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
