/*
 * Ad listener that shows MyWork's interstitialAd as soon as an ad has loaded.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class MyWorkAdListener
extends com.google.android.gms.ads.AdListener {
    MyWork myWork;

    MyWorkAdListener(MyWork myWork) {
        this.myWork = myWork;
    }

    public final void onAdLoaded() {
        this.myWork.interstitialAd.show();
    }
}
