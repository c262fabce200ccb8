/*
 * Button handler for Mycollection's rating dialog: it reads the flag set by RatingChangeListener
 * and, when set, opens this app's store page before closing the dialog.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateDialogClickListener implements View.OnClickListener {



    final Mycollection collection;
    /**
     * Single-element array shared with RatingChangeListener, so the flag written there on a rating
     * change is seen here at click time.
     */
    final boolean[] ratedFlags;
    final Dialog dialog;
    RateDialogClickListener(Mycollection mycollection, boolean[] ratedFlags, Dialog dialog) {
        this.collection = mycollection;
        this.ratedFlags = ratedFlags;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {

        if(ratedFlags[0]){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + collection.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            collection.startActivity(intent);
        }
        // Runs on both paths, so a low rating just closes the dialog.
        dialog.cancel();


    }
}
