/*
 * Click listener that ignores the clicked view and tells the home screen to open its video picker.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeThirdClickListener
implements View.OnClickListener {
    HomeScreen homeScreen;

    HomeThirdClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public final void onClick(View view) {
        this.homeScreen.openVideoPicker();
    }
}
