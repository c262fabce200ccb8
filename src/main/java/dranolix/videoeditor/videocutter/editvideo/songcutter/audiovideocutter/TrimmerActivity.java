/*
 * Trimming screen: it reads a video path from the EXTRA_VIDEO_PATH extra, hands it to the
 * K4LVideoTrimmer view with a destination folder, and receives the trimmer's callbacks. A
 * non-cancelable progress dialog is shown on showProgress and cancelled on save, error or finish;
 * a successful save opens ResultActivity with the saved path and closes this screen. On random
 * launches an interstitial is loaded and shown once ready, and a usage guide appears until the
 * guide-seen preference is set.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.K4LVideoTrimmer;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners.OnK4LVideoListener;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners.OnTrimVideoListener;

import java.util.Random;

public class TrimmerActivity extends Activity implements OnTrimVideoListener, OnK4LVideoListener {

	private K4LVideoTrimmer timeLine;
	private ProgressDialog progressDialog;
	/**
	 * Stays null on launches where the random draw skips the ad; TrimmerAdListener reads it only
	 * after a load was started.
	 */
	public InterstitialAd interstitialAd ;

    @Override
    public final void onVideoSaved(Uri path) {
        progressDialog.cancel();
        // Records in the shared AppSettings state that a video was saved.
        AppSettings.videoSaved = 1;


        Intent i = new Intent(TrimmerActivity.this,ResultActivity.class);
        // Only the path part of the URI is passed; ResultActivity parses it back and shares it
        // through VideoShareProvider.
        i.putExtra("uriPath", path.getPath());
        startActivity(i);
        finish();
    }

    @Override
    public final void onTrimError(String message) {
        progressDialog.cancel();
        // The toast is posted via runOnUiThread so it runs on the UI thread whichever thread
        // reports the error.
        runOnUiThread(new ShowToastRunnable(this, message));
    }

	@Override
	public final void showProgress() {
		progressDialog.show();
	}

    @Override
	public final void onTrimFinished() {
		progressDialog.cancel();
        K4LVideoTrimmer.reset();
		finish();
	}

	@Override
	public final void onTrimReady() {
	    // Posts TrimmerNoopRunnable to the UI thread when the trimmer reports it is ready.
	    runOnUiThread(new TrimmerNoopRunnable(this));
	}



	@Override
	public void onBackPressed() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);

		alert.setMessage("Discard Changes?");

		alert.setPositiveButton(R.string.alert_yes_button, new DiscardConfirmListener(this));
		alert.setNegativeButton(R.string.alert_no_button, new DiscardCancelListener(this));
		alert.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display on while this screen is open, so it does not time out during a trim.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_trimmer);


		

		final Intent extraIntent = getIntent();
		String 		 videoPath	 = "";

		// The path comes only from EXTRA_VIDEO_PATH; with no intent it stays the empty string.
		if (extraIntent != null) {
			videoPath	= extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
		}

		progressDialog = new ProgressDialog(this);
		// Not cancelable, so back press cannot dismiss it while a trim runs; only the trimmer
		// callbacks close it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.trimming_progress));

		timeLine = (K4LVideoTrimmer) findViewById(R.id.timeLine);
		// All trimmer setup is skipped if the layout has no timeLine view.
		if (timeLine != null) {
			// Passes 10 as the maximum duration the trimmer allows.
			timeLine.setMaxDuration(10);
			timeLine.setOnTrimVideoListener(this);
            timeLine.setOnK4LVideoListener(this);
            timeLine.setDestinationPath(AppSettings.videoDirectory);
            timeLine.setVideoURI(Uri.parse(videoPath));
			timeLine.setVideoInformationVisibility(true);
		}

        /**
         * Loading the interstitial ad on about half of the launches
         */

        Random random = new Random();

                // nextInt(2) returns 0 or 1; only 1 creates and loads the ad, otherwise
                // interstitialAd stays null.
                int rand_num = random.nextInt(2);
                if(rand_num==1){
                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    interstitialAd.loadAd(adRequest);
                    interstitialAd.setAdListener(new TrimmerAdListener(this));

                }





        // The guide shows while the preference is false; DontShowAgainListener writes it from the
        // checkbox.
        if(Preferencemanager.isGuideSeen()==false){
            final Dialog dialog = new Dialog(this,R.style.Theme_Dialog);
            dialog.setContentView(R.layout.dialog);


            dialog.setTitle("How to Use-Guide");

            //finding the widgets in the main layout
            CheckBox checkbox = (CheckBox)dialog.findViewById(R.id.check);

            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);

            // OK only dismisses the dialog; the checkbox listener has already written the
            // preference on each toggle.
            dialogButton.setOnClickListener(new DialogDismissListener(this, dialog));

            checkbox.setOnCheckedChangeListener(new DontShowAgainListener(this));

            //now that the dialog is set up, it's time to show it
            dialog.show();
        }



	}
}
