/*
 * Opens the audio home screen's audio picker on any click, doing the same as this screen's first
 * and third click listeners.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeScreenAudioSecondClickListener
implements View.OnClickListener {
    HomeScreenAudio homeScreenAudio;

    HomeScreenAudioSecondClickListener(HomeScreenAudio homeScreenAudio) {
        this.homeScreenAudio = homeScreenAudio;
    }

    public final void onClick(View view) {
        this.homeScreenAudio.openAudioPicker();
    }
}
