package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Application;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;

/**
 * Every start passes through here: the stored settings are set up before any screen reads them.
 */
public class VideoCutterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Preferencemanager.init(this);
    }
}
