/*
 * Positive-button handler for the discard prompt in TrimmerActivity; it finishes the trimming
 * screen without starting or saving any trim.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final TrimmerActivity trimmer;

    DiscardConfirmListener(TrimmerActivity trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        trimmer.finish();
    }
}
