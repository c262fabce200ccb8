/*
 * Click handler for the splash screen's starttwo button; it opens HomeScreenAudio without
 * finishing the splash screen, so back returns to it.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.Intent;
import android.view.View;

final class HomeScreenAudioClickListener implements View.OnClickListener {


    final Splashscreen splashscreen;

    HomeScreenAudioClickListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(splashscreen,HomeScreenAudio.class);
        splashscreen.startActivity(i);
    }
}
