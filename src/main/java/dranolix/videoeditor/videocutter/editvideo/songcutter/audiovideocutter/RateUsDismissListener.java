/*
 * Click listener that starts the home screen's rating flow and then dismisses the dialog it was
 * given, so the dialog closes after every click.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Dialog;
import android.view.View;

final class RateUsDismissListener
implements View.OnClickListener {
    Dialog dialog;
    HomeScreen homeScreen;

    RateUsDismissListener(HomeScreen homeScreen, Dialog dialog) {
        this.homeScreen = homeScreen;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.homeScreen.rateUs();
        this.dialog.dismiss();
    }
}
