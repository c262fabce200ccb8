/*
 * Reacts to a rating bar change in the audio screen's dialog. It shows the done button, saves in
 * preferences that a rating was given, and records the rating and a high-rating flag. Both values
 * live in one-element arrays shared with the dialog's click listener, which reads the flag to
 * choose its action.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.RatingBar;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;

final class AudioRatingListener
implements RatingBar.OnRatingBarChangeListener {
    FlatButton done_btn;
    boolean[] flag;
    /**
     * One-element array, so a value written here is seen by whoever built the listener with the
     * same array.
     */
    float[] rating;
    HomeScreenAudio homeScreenAudio;

    AudioRatingListener(HomeScreenAudio homeScreenAudio, FlatButton flatButton, float[] rating, boolean[] flag) {
        this.homeScreenAudio = homeScreenAudio;
        this.done_btn = flatButton;
        this.rating = rating;
        this.flag = flag;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.done_btn.setVisibility(View.VISIBLE);
        this.homeScreenAudio.editor.putBoolean("is_rated", true);
        this.homeScreenAudio.editor.commit();
        this.rating[0] = rating;
        // Four stars or more set the flag and show the show_love text.
        if (rating >= 4.0) {
            this.flag[0] = true;
            this.done_btn.setText(this.homeScreenAudio.getResources().getString(R.string.show_love));
            return;
        }
        // A lower rating clears the flag and shows the thanks text instead.
        this.flag[0] = false;
        this.done_btn.setText(this.homeScreenAudio.getResources().getString(R.string.thanks));
    }
}
