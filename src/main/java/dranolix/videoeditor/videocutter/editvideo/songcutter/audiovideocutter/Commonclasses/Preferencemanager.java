package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings: the guide-seen flag and the chosen video and song folders. init must run once
 * before any screen reads them; it also loads the stored folders into AppSettings.
 */
public final class Preferencemanager {
    private static final String PREFS_NAME = "AppSettings";
    private static final String KEY_GUIDE_SEEN = "guide_seen";
    private static final String KEY_VIDEO_DIRECTORY = "video_directory";
    private static final String KEY_AUDIO_DIRECTORY = "audio_directory";

    private static SharedPreferences prefs;

    private Preferencemanager() {}

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        AppSettings.videoDirectory = prefs.getString(KEY_VIDEO_DIRECTORY, AppSettings.videoDirectory);
        AppSettings.audioDirectory = prefs.getString(KEY_AUDIO_DIRECTORY, AppSettings.audioDirectory);
    }

    public static boolean isGuideSeen() {
        return prefs.getBoolean(KEY_GUIDE_SEEN, false);
    }

    public static void setGuideSeen(boolean seen) {
        prefs.edit().putBoolean(KEY_GUIDE_SEEN, seen).apply();
    }

    public static void setVideoDirectory(String directory) {
        prefs.edit().putString(KEY_VIDEO_DIRECTORY, directory).apply();
    }

    public static void setAudioDirectory(String directory) {
        prefs.edit().putString(KEY_AUDIO_DIRECTORY, directory).apply();
    }

    /**
     * The video folder: init loads the stored one into AppSettings, and the settings keep the two
     * in step, so this is the folder the trimmer saves into.
     */
    public static String getOutputPath() {
        return AppSettings.videoDirectory;
    }
}
