/*
 * Shows HomeScreen's interstitial as soon as loading completes, reaching the ad object through the
 * screen's interstitialAd field.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import com.google.android.gms.ads.AdListener;

final class HomeScreenAdListener extends AdListener {


    final HomeScreen screen;


    HomeScreenAdListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }
    @Override
    public final void onAdLoaded() {
        screen.interstitialAd.show();
    }

}
