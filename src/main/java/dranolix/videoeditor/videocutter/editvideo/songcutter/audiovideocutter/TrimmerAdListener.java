/*
 * Shows TrimmerActivity's interstitial as soon as it has loaded; it is attached only on launches
 * where the ad was created.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import com.google.android.gms.ads.AdListener;

final class TrimmerAdListener extends AdListener {

    final TrimmerActivity trimmer;


    TrimmerAdListener(TrimmerActivity trimmer) {
        this.trimmer = trimmer;
    }
    @Override
    public final void onAdLoaded() {
        trimmer.interstitialAd.show();
    }

}
