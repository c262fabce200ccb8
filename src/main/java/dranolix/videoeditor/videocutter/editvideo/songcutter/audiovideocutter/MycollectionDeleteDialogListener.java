/*
 * Dialog button listener that asks Mycollection to delete its item, whatever button index arrives.
 * Mycollection decides which item is deleted.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class MycollectionDeleteDialogListener
implements DialogInterface.OnClickListener {
    Mycollection mycollection;

    MycollectionDeleteDialogListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.mycollection.deleteItem();
    }
}
