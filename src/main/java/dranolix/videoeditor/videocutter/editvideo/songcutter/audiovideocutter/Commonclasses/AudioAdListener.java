package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the Settingaudio banner when an ad has loaded, after the base handling.
 */
final class AudioAdListener extends AdListener
{
    Settingaudio settingActivity;
    AudioAdListener(Settingaudio setting)
    {
       this.settingActivity=setting;
    }
    
    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        this.settingActivity.bannerAd.setVisibility(View.VISIBLE);
    }
}
