/*
 * Negative-button handler for TrimmerActivity's discard prompt; cancelling the dialog keeps the
 * trimming screen open with its current state.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class DiscardCancelListener implements DialogInterface.OnClickListener {
    final TrimmerActivity trimmer;

    DiscardCancelListener(TrimmerActivity trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
