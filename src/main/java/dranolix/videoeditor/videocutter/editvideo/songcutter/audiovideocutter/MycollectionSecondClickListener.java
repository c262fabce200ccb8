/*
 * Click handler that forwards to Mycollection.handleButtonClick with its stored instance, the same
 * call the other collection listeners make.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;

final class MycollectionSecondClickListener implements View.OnClickListener {


    final Mycollection mycollection;


    MycollectionSecondClickListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    @Override
    public final void onClick(View v) {
        Mycollection.handleButtonClick(mycollection);


    }
}
