package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the Setting screen so that callback a acts on that screen's own interstitial.
 */
final class SettingInterstitialListener extends AdListener
{

    Setting settingActivity;
    SettingInterstitialListener(Setting setting)
    {
        this.settingActivity =  setting;
    }

    @Override
    public final void a()
    {
        this.settingActivity.interstitialAd.a();

    }
}
