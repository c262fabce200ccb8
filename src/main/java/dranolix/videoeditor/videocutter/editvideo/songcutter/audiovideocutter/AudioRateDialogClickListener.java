/*
 * Handles a click in the audio screen's rating dialog by reading a flag shared through a
 * one-element array, then either starting the rating flow or cancelling the dialog.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Dialog;
import android.view.View;

final class AudioRateDialogClickListener
implements View.OnClickListener {
    Dialog dialog;
    boolean[] flag;
    HomeScreenAudio homeScreenAudio;

    AudioRateDialogClickListener(HomeScreenAudio homeScreenAudio, boolean[] flag, Dialog dialog) {
        this.homeScreenAudio = homeScreenAudio;
        this.flag = flag;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // flag[0] is set by the dialog's rating listener, so its value when the click happens
        // decides the branch.
        if (this.flag[0]) {
            this.homeScreenAudio.rateUs();
            return;
        }
        this.dialog.cancel();
    }
}
