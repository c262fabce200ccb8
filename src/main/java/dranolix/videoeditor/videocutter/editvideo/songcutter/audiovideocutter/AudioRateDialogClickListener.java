package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Dialog;
import android.view.View;

final class AudioRateDialogClickListener
implements View.OnClickListener {
    Dialog d;
    boolean[] flag;
    HomeScreenAudio homeScreenAudio;

    AudioRateDialogClickListener(HomeScreenAudio homeScreenAudio, boolean[] blArray, Dialog dialog) {
        this.homeScreenAudio = homeScreenAudio;
        this.flag = blArray;
        this.d = dialog;
    }

    /**
     * Reads the flag set by the rating listener. When it is set, the dialog is left open after
     * rateUs.
     */
    public final void onClick(View view) {
        if (this.flag[0]) {
            this.homeScreenAudio.rateUs();
            return;
        }
        // Reached only when the flag is false.
        this.d.cancel();
    }
}
