/*
 * Click handler for the splash screen's start button; it launches HomeScreen without finishing the
 * splash screen, so back returns there.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.Intent;
import android.view.View;

final class HomeScreenClickListener implements View.OnClickListener {


    final Splashscreen splashscreen;

    HomeScreenClickListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(splashscreen,HomeScreen.class);
        splashscreen.startActivity(i);
    }
}
