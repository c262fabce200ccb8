package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the Setting screen so that onAdLoaded acts on that screen's own interstitial.
 */
final class SettingInterstitialListener extends AdListener
{

    Setting settingActivity;
    SettingInterstitialListener(Setting setting)
    {
        this.settingActivity =  setting;
    }

    @Override
    public final void onAdLoaded()
    {
        this.settingActivity.interstitialAd.show();

    }
}
