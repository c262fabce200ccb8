/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView). It can be placed
 * in layouts, keeps the last request and listener, and serves no ads: it stays an empty frame.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest request;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; with no ad service here, no ad ever loads. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Lets go of the request and listener; the view serves nothing after this. */
    public void destroy() {
        request = null;
        listener = null;
    }
}
