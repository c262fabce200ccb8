/*
 * Opens the home screen's video picker on any click, doing the same as the home screen's first and
 * third click listeners.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeSecondClickListener
implements View.OnClickListener {
    HomeScreen homeScreen;

    HomeSecondClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public final void onClick(View view) {
        this.homeScreen.openVideoPicker();
    }
}
