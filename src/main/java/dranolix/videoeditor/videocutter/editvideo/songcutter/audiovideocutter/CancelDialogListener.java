/*
 * Negative-button handler for the delete prompt built in ResultActivity; it only cancels the
 * dialog, leaving the video file and the result screen as they were.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {


    final ResultActivity activity;

    CancelDialogListener(ResultActivity result) {
        this.activity = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
