/*
 * Stand-in for the ad service's native ad view (com.google.android.gms.ads.NativeExpressAdView):
 * a view for layouts that, like AdView here, serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
