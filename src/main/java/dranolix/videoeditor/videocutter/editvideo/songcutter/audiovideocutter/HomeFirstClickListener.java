/*
 * Click listener that ignores the clicked view and asks the home screen to open its video picker.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeFirstClickListener
implements View.OnClickListener {
    HomeScreen homeScreen;

    HomeFirstClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public final void onClick(View view) {
        this.homeScreen.openVideoPicker();
    }
}
