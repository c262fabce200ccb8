/*
 * Click handler for a third splash-screen button; it opens the promoted app's store listing
 * through Splashscreen.openStoreListing.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class RateAppThirdClickListener implements View.OnClickListener {

    final Splashscreen splashscreen;


    RateAppThirdClickListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(View v) {
        Splashscreen.openStoreListing(splashscreen);
    }
}
