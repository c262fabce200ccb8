/*
 * Negative-button handler for the splash screen's exit prompt; cancelling the dialog keeps the app
 * running on the splash screen.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {


    final Splashscreen splashscreen;

    ExitCancelListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
