/*
 * Click handler for a splash-screen button; it opens the promoted app's store listing through
 * Splashscreen.openStoreListing.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

    final Splashscreen splashscreen;


    RateAppClickListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(View v) {
        Splashscreen.openStoreListing(splashscreen);

    }
}
