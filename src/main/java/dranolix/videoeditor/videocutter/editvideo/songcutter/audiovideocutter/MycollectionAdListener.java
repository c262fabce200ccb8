/*
 * Ad listener that calls Mycollection's showAd after every ad close, once the superclass handler
 * has run.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class MycollectionAdListener
extends com.google.android.gms.ads.AdListener {
    Mycollection mycollection;

    MycollectionAdListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        this.mycollection.showAd();
    }
}
