/*
 * Click handler that forwards to the static Mycollection.handleButtonClick, passing the
 * Mycollection instance it was built with.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class MycollectionClickListener implements View.OnClickListener {


    final Mycollection mycollection;


    MycollectionClickListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    @Override
    public final void onClick(View v) {
        Mycollection.handleButtonClick(mycollection);


    }
}
