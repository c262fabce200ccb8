/*
 * Click listener that ignores the clicked view and asks the audio home screen to open its audio
 * picker.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class HomeScreenAudioFirstClickListener
implements View.OnClickListener {
    HomeScreenAudio homeScreenAudio;

    HomeScreenAudioFirstClickListener(HomeScreenAudio homeScreenAudio) {
        this.homeScreenAudio = homeScreenAudio;
    }

    public final void onClick(View view) {
        this.homeScreenAudio.openAudioPicker();
    }
}
