/*
 * Wraps a short toast in a Runnable so TrimmerActivity can hand a trim error message to
 * runOnUiThread.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
    final TrimmerActivity trimmer;
    final String message;

    ShowToastRunnable(TrimmerActivity trimmer, String message) {
        this.trimmer = trimmer;
        this.message = message;
    }
    @Override
    public final void run() {
        Toast.makeText(trimmer, message, Toast.LENGTH_SHORT).show();
    }
}
