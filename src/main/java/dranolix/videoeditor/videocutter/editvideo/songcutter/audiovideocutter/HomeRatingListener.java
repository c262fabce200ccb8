/*
 * Reacts to a rating bar change on the home screen. It shows the done button, stores in
 * preferences that a rating was given, and writes the new value into a shared one-element array.
 * Unlike the audio screen's version, it sets the same fixed button text for every rating.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.RatingBar;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;

final class HomeRatingListener
implements RatingBar.OnRatingBarChangeListener {
    FlatButton done_btn;
    float[] rating;
    HomeScreen homeScreen;

    HomeRatingListener(HomeScreen homeScreen, FlatButton flatButton, float[] rating) {
        this.homeScreen = homeScreen;
        this.done_btn = flatButton;
        this.rating = rating;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.done_btn.setVisibility(View.VISIBLE);
        this.homeScreen.editor.putBoolean("is_rated", true);
        this.homeScreen.editor.commit();
        this.rating[0] = rating;
        this.done_btn.setText("Show your love on Playstore");
    }
}
