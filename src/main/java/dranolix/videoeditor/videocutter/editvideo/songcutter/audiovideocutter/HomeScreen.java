/*
 * Runs the video side of the app, wiring up the select-video views, my work, settings and two ads
 * in onCreate. openVideoPicker first checks the read permission for this platform level; without
 * it, a dialog leads to the permission request, and a grant for REQUEST_PERMISSION calls
 * openVideoPicker again. A picked video comes back to onActivityResult, filePath turns its URI
 * into a file path, and TrimmerActivity opens with that path. Back shows the rate dialog until
 * is_rated is true in MyPreferences. openStorePage and rateDialog are static so the song screens
 * reuse them.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Setting;

/**
 * Video home. It picks a video for the trimmer, asking for the storage permission first, and
 * opens my work and the settings. Back asks for a rating until one is given.
 */
public class HomeScreen extends Activity {

    /**
     * Request codes that route the permission and picker results back to the handlers below.
     */
    static final int REQUEST_PERMISSION = 101;
    static final int REQUEST_PICK_VIDEO = 102;

    /**
     * The MyPreferences store, separate from the AppSettings one; onBackPressed reads is_rated
     * from it.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen);
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();

        findViewById(R.id.selectVideoIcon).setOnClickListener(new HomeFirstClickListener(this));
        findViewById(R.id.selectVideoTitle).setOnClickListener(new HomeSecondClickListener(this));
        findViewById(R.id.selectVideoButton).setOnClickListener(new HomeThirdClickListener(this));
        findViewById(R.id.myWork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreen.this, MyWork.class));
            }
        });
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreen.this, Setting.class));
            }
        });

        // Loaded up front, so showInterstitialAd can show it later, and only if the load has
        // finished by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new HomeScreenAdListener(this));

        // The banner from the layout, loaded as the screen is created.
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new HomeAdListener(this));
    }

    /**
     * The permission that reading the picked video's file needs on this platform.
     */
    private static String readPermission() {
        // READ_MEDIA_VIDEO from API 33 (Tiramisu) on, READ_EXTERNAL_STORAGE below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    final void openVideoPicker() {
        String permission = readPermission();
        // Without the grant the picker is not opened: the dialog's OK hands the permission to
        // PermissionRequestClickListener and this call ends.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("Storage permission is needed to open your videos.");
            alert.setPositiveButton("OK", new PermissionRequestClickListener(this, permission));
            alert.create().show();
            return;
        }
        // GET_CONTENT limited to video types, shown through a chooser; the pick arrives in
        // onActivityResult under REQUEST_PICK_VIDEO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_PICK_VIDEO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty grantResults, and a denial gives a value other
        // than granted; both leave the screen as it is. Only one permission is asked for, so the
        // first entry decides.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openVideoPicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel, or a result without a URI are ignored.
        if (requestCode != REQUEST_PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = filePath(data.getData());
        // A URI with no file path behind it is dropped without a message, since the trimmer is
        // given a path on disk.
        if (path == null) {
            return;
        }
        // The trimmer receives a plain path string under EXTRA_VIDEO_PATH, not the URI.
        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("EXTRA_VIDEO_PATH", path);
        startActivity(intent);
    }

    /**
     * A file: URI's path, or a content: URI's file path from the media store's DATA column.
     */
    private String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes go to the content resolver for the DATA column. A missing cursor or an
        // empty one gives null, and the cursor is closed either way.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    final void showInterstitialAd() {
        // A call made before the load completes shows nothing and does not retry.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    final void rateUs() {
        openStorePage(this);
    }

    /**
     * This app's store page: the market: link, or the web page when nothing takes that.
     */
    static void openStorePage(Activity activity) {
        // The market: link goes to an installed store app. ActivityNotFoundException means nothing
        // handles it, so the same package id is opened as a web page instead.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * The rate dialog, its done button hidden until a rating is given.
     */
    static Dialog rateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.rate_dialog);
        // Shared by both home screens and Mycollection. Each caller finds doneButton and the
        // rating bar in it and attaches its own listeners.
        dialog.findViewById(R.id.doneButton).setVisibility(View.GONE);
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Once is_rated is set, back behaves normally.
        if (prefs.getBoolean("is_rated", false)) {
            super.onBackPressed();
            return;
        }
        // The dialog shows instead of leaving. The rating listener gets the done button and a
        // one-element float array, and the done button's listener gets the dialog.
        Dialog dialog = rateDialog(this);
        FlatButton doneButton = (FlatButton) dialog.findViewById(R.id.doneButton);
        ((RatingBar) dialog.findViewById(R.id.ratingBar))
                .setOnRatingBarChangeListener(new HomeRatingListener(this, doneButton, new float[1]));
        doneButton.setOnClickListener(new RateUsDismissListener(this, dialog));
        dialog.show();
    }
}
