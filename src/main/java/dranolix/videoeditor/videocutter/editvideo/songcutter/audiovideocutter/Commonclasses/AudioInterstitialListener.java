package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import com.google.android.gms.ads.AdListener;

/**
 * When an ad has loaded, defers to showInterstitial, which reloads and rebinds this listener type.
 */
final class AudioInterstitialListener extends AdListener
{

    Settingaudio settingActivity;
    AudioInterstitialListener(Settingaudio setting)
    {
        this.settingActivity =  setting;
    }

    @Override
    public final void onAdLoaded()
    {
        this.settingActivity.showInterstitial();

    }
}
