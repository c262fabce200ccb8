package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the Settingaudio banner when callback a fires, after the base handling.
 */
final class AudioAdListener extends AdListener
{
    Settingaudio settingActivity;
    AudioAdListener(Settingaudio setting)
    {
       this.settingActivity=setting;
    }
    
    @Override
    public final void a()
    {
        super.a();
        this.settingActivity.bannerAd.setVisibility(View.VISIBLE);
    }
}
