package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

/**
 * Holds only the screen it acts on.
 */
final class HomeAdListener
extends com.google.android.gms.ads.a_2 {
    HomeScreen homeScreen;

    HomeAdListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    /**
     * Calls the superclass first, then shows the screen's interstitial ad.
     */
    public final void c() {
        super.c();
        this.homeScreen.showInterstitialAd();
    }
}
