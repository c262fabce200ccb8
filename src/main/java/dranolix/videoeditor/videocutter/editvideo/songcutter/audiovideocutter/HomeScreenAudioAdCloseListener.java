/*
 * Ad listener for the audio home screen that runs the superclass handler after an ad closes, then
 * asks the screen to load its interstitial ad.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class HomeScreenAudioAdCloseListener
extends com.google.android.gms.ads.AdListener {
    HomeScreenAudio homeScreenAudio;

    HomeScreenAudioAdCloseListener(HomeScreenAudio homeScreenAudio) {
        this.homeScreenAudio = homeScreenAudio;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        this.homeScreenAudio.loadInterstitialAd();
    }
}
