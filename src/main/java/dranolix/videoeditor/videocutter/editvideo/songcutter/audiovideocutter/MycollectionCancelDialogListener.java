/*
 * Dialog button listener that cancels the dialog it belongs to, whatever button index is passed,
 * so the dialog's own cancel handling runs.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class MycollectionCancelDialogListener
implements DialogInterface.OnClickListener {
    Mycollection mycollection;

    MycollectionCancelDialogListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
