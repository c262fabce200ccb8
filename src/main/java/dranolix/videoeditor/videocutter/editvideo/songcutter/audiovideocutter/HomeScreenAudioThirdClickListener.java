/*
 * Click listener that asks the audio home screen to open its audio picker, whatever view was
 * clicked.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeScreenAudioThirdClickListener
implements View.OnClickListener {
    HomeScreenAudio homeScreenAudio;

    HomeScreenAudioThirdClickListener(HomeScreenAudio homeScreenAudio) {
        this.homeScreenAudio = homeScreenAudio;
    }

    public final void onClick(View view) {
        this.homeScreenAudio.openAudioPicker();
    }
}
