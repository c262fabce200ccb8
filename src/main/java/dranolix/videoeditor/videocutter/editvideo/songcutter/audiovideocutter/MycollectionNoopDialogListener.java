/*
 * Dialog button listener whose click handler has an empty body, so a button press runs none of
 * Mycollection's code.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class MycollectionNoopDialogListener
implements DialogInterface.OnClickListener {
    Mycollection mycollection;

    MycollectionNoopDialogListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
