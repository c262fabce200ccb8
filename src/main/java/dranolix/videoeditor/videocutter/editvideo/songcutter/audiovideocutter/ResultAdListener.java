/*
 * Shows ResultActivity's interstitial as soon as it has loaded, so the ad appears over the result
 * screen without any user action.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import com.google.android.gms.ads.AdListener;

final class ResultAdListener extends AdListener {

    final ResultActivity activity;


    ResultAdListener(ResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }

}
