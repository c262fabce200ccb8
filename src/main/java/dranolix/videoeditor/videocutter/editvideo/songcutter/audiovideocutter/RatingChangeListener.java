/*
 * Reacts to the rating bar in Mycollection's rating dialog: it reveals the dialog button, saves
 * that a rating was given, and writes the score and a high-rating flag into single-element arrays
 * it shares with RateDialogClickListener, which acts on the flag when the button is pressed.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.RatingBar;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {



    final Mycollection collection;
    final FlatButton button;
    final float[] ratings;
    final boolean[] ratedFlags;

    RatingChangeListener(Mycollection mycollection, FlatButton rateDialogButton, float[] ratings, boolean[] ratedFlags) {
        this.collection = mycollection;
        this.button = rateDialogButton;
        this.ratings = ratings;
        this.ratedFlags = ratedFlags;
    }
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        button.setVisibility(View.VISIBLE);
        // Saved on every change, low ratings included, so is_rated only records that the bar was
        // used.
        collection.prefsEditor.putBoolean("is_rated", true);
        collection.prefsEditor.commit();
        // Slot 0 of each array is the shared value; for example 4.5 is stored and sets the flag
        // with the show_love text, while 3.5 clears it and shows thanks.
        ratings[0] = rating;
        // Four stars or more set the flag that lets the dialog button open the store page.
        if(rating >= 4) {
            ratedFlags[0] = true;
            button.setText(collection.getResources().getString(R.string.show_love));
        }else{
            ratedFlags[0] = false;
            button.setText(collection.getResources().getString(R.string.thanks));
        }


    }
}
