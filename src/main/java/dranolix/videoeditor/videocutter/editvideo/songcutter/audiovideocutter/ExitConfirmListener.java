/*
 * Positive-button handler for the exit prompt in Splashscreen: it finishes the screen and then
 * kills the app's own process.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;
import android.os.Process;

final class ExitConfirmListener implements DialogInterface.OnClickListener {


    final Splashscreen splashscreen;

    ExitConfirmListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        splashscreen.finish();
        // Killing the current process ends the whole app, not just this activity.
        Process.killProcess(Process.myPid());
    }
}
