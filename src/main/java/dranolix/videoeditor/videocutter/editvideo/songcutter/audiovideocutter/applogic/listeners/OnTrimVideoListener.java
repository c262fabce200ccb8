package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners;

import android.net.Uri;

/**
 * What K4LVideoTrimmer reports while it trims, on the UI thread.
 */
public interface OnTrimVideoListener {
    void showProgress();

    void onVideoSaved(Uri uri);

    void onTrimFinished();

    void onTrimError(String message);
}
