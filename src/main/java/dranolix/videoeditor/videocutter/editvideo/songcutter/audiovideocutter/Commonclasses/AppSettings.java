/*
 * Keeps the folder paths, indexes and saved flag in static fields, plus one lazily created
 * instance holding the interstitial ad that Settingaudio shows and reloads.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import com.google.android.gms.ads.InterstitialAd;

public final class AppSettings {
  public static AppSettings instance;
  public static String videoDirectory = "/storage/emulated/0/";
  public static String audioDirectory = "/sdcard/media/audio";
  public static int videoIndex = 0;
  public static int audioIndex = 0;
  /**
   * Set to 1 by TrimmerActivity once a trimmed video has been saved.
   */
  public static int videoSaved = 0;
  /**
   * Nothing here assigns it, so it must be set before Settingaudio opens, because that screen
   * calls isLoaded on it at once.
   */
  public InterstitialAd interstitialAd;
  
  public static AppSettings getInstance()
  {
    if (instance == null) {
        instance = new AppSettings();
    }
    return instance;
  }

}
