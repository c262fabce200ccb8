/*
 * Shows the audio home screen's interstitial as soon as an ad finishes loading.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class HomeScreenAudioAdListener
extends com.google.android.gms.ads.AdListener {
    HomeScreenAudio homeScreenAudio;

    HomeScreenAudioAdListener(HomeScreenAudio homeScreenAudio) {
        this.homeScreenAudio = homeScreenAudio;
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        try {
            this.homeScreenAudio.showInterstitialAd();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
