package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the Setting screen's banner when an ad has loaded, after the base handling.
 */
final  class SettingAdListener extends AdListener
{
    Setting settingActivity;
    SettingAdListener(Setting setting)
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
