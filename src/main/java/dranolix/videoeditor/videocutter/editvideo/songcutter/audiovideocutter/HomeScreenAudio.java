/*
 * Runs the song side of the app, setting up the select-audio views, the song settings and one
 * interstitial in onCreate. The interstitial is stored in AppSettings so other screens can reach
 * this same instance. It is loaded here, and showInterstitialAd swaps in a close listener just
 * before showing it. Back shows the shared rate dialog until is_rated is true, reusing
 * HomeScreen's static dialog and store helpers.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Settingaudio;

/**
 * Song home. It opens the song collection and the song settings, and creates the interstitial
 * that the song screens share. Back asks for a rating until one is given.
 */
public class HomeScreenAudio extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreenaudio);
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();

        findViewById(R.id.selectAudioIcon).setOnClickListener(new HomeScreenAudioFirstClickListener(this));
        findViewById(R.id.selectAudioTitle).setOnClickListener(new HomeScreenAudioSecondClickListener(this));
        findViewById(R.id.selectAudioButton).setOnClickListener(new HomeScreenAudioThirdClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreenAudio.this, Settingaudio.class));
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        // Published to the AppSettings singleton, where code outside this screen can reach this
        // instance.
        AppSettings.getInstance().interstitialAd = interstitialAd;
        // The listener is attached before the first load is started.
        interstitialAd.setAdListener(new HomeScreenAudioAdListener(this));
        loadInterstitialAd();
    }

    final void openAudioPicker() {
        // The song list itself serves as the picker; this screen makes no permission check.
        startActivity(new Intent(this, Mycollection.class));
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded ad once; when it closes, the next one is loaded for the song screens.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            // Replaces the listener set in onCreate, for the rest of this ad's life.
            interstitialAd.setAdListener(new HomeScreenAudioAdCloseListener(this));
            interstitialAd.show();
        }
    }

    final void rateUs() {
        // Same store page and web fallback as the video home.
        HomeScreen.openStorePage(this);
    }

    @Override
    public void onBackPressed() {
        if (prefs.getBoolean("is_rated", false)) {
            super.onBackPressed();
            return;
        }
        Dialog dialog = HomeScreen.rateDialog(this);
        FlatButton doneButton = (FlatButton) dialog.findViewById(R.id.doneButton);
        // One array is handed to both listeners, so whatever the rating listener writes into it is
        // what the done button's listener reads.
        boolean[] rated = new boolean[1];
        ((RatingBar) dialog.findViewById(R.id.ratingBar))
                .setOnRatingBarChangeListener(new AudioRatingListener(this, doneButton, new float[1], rated));
        doneButton.setOnClickListener(new AudioRateDialogClickListener(this, rated, dialog));
        dialog.show();
    }
}
