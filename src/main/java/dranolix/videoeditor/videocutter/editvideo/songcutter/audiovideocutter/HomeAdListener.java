/*
 * Ad listener that asks the home screen to show its interstitial ad each time an ad closes.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class HomeAdListener
extends com.google.android.gms.ads.AdListener {
    HomeScreen homeScreen;

    HomeAdListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        this.homeScreen.showInterstitialAd();
    }
}
