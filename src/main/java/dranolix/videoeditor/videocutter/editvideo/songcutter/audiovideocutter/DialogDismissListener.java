/*
 * Click handler for the OK button of the usage guide that TrimmerActivity shows; it keeps the
 * activity reference but on click only dismisses the dialog.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final TrimmerActivity activity;
    final Dialog dialog;
    DialogDismissListener(TrimmerActivity activity,Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

    }
}
