/*
 * Result screen shown after a trim: it plays the saved video from the path in the uriPath extra,
 * shows the output folder and file name, and loads an interstitial that ResultAdListener shows
 * once ready. Share, delete, close and play all route through the one onClick, which compares the
 * clicked view with the stored buttons. Delete goes through a confirm dialog whose handlers are
 * DeleteConfirmListener and CancelDialogListener; share and play turn the path into a content URI
 * through VideoShareProvider and grant the receiving app read access.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;

import java.io.File;

public class ResultActivity extends Activity implements View.OnClickListener{


    /**
     * Starts as the empty string so a URI can still be parsed when the uriPath extra is absent;
     * otherwise it holds that extra.
     */
    String videoPath	= "";
    private String mimeType="video/*";
    int screenWidth , screenHeight;

    VideoView videoView;
    TextView filePathView , fileNameView;
    FrameLayout videoFrame;
    private Button shareButton,deleteButton,closeButton,playButton;
    public InterstitialAd interstitialAd ;

    /**
     * Lets the media scanner refresh its entry for the given file
     */
    static void scanFile(ResultActivity activity, File file) {
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setType("video/*");
        // Called by DeleteConfirmListener after it removes the file, so the media library catches
        // up with the change.
        mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored buttons, so each field must be assigned
        // in onCreate before its listener can fire.
        if(v==deleteButton){
            // The path is captured at click time and handed to the confirm listener, which deletes
            // it only if the user picks Yes.
            final String filePath = videoPath;
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(true);
            alert.setMessage("Do you want to delete?");

            alert.setPositiveButton(R.string.alert_yes_button, new DeleteConfirmListener(this, filePath));
            alert.setNegativeButton(R.string.alert_no_button, new CancelDialogListener(this));
            alert.create().show();

        }else if(v==shareButton){
            // videoPath comes from the "uriPath" extra, which TrimmerActivity fills with a file
            // path rather than a full URI, so it is handed on as this app's content URI.
            Uri uri = VideoShareProvider.uriFor(this, videoPath);



            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share to"));

        }else if(v==closeButton){
            finish();

        }else if(v==playButton){
            // Same content URI as share, with an explicit mp4 type and a read grant, so an
            // external player can open the file.
            Uri uri = VideoShareProvider.uriFor(this, videoPath);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.setDataAndType(uri, "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, because Android rejects window
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.resultactivity);


        videoView = (VideoView)findViewById(R.id.videoView);
        filePathView = (TextView)findViewById(R.id.filepath);
        fileNameView = (TextView)findViewById(R.id.finalVideoName);
        videoFrame = (FrameLayout)findViewById(R.id.videoFrame);

        shareButton = (Button)findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);

        deleteButton = (Button)findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this);

        closeButton = (Button)findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);

        playButton = (Button)findViewById(R.id.defaultPlay);
        playButton.setOnClickListener(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
        // The video frame gets half the screen height; for example a 1920-pixel-tall screen gives
        // a 960-pixel frame.
        par.height = screenHeight/2;

        // getExtras() is dereferenced directly, so this activity expects to be started with
        // extras, as TrimmerActivity.onVideoSaved does.
        if(getIntent().getExtras().containsKey("uriPath")){
            videoPath  = getIntent().getExtras().getString("uriPath");
            Uri uri = Uri.parse(videoPath);
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            videoView.start();
        }

        // Playback setup runs again here with the final videoPath, which is the empty string when
        // no uriPath extra was given.
        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        // The shown name comes from the last segment of the parsed path; for example a path ending
        // in clip.mp4 shows clip.mp4.
        File finalFile = new File(uri.getPath());

        // The folder shown is the output path stored in Preferencemanager, not one derived from
        // videoPath.
        filePathView.setText("File Saved at :" + Preferencemanager.getOutputPath());
        fileNameView.setText("File Name :" +finalFile.getName());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
        // ResultAdListener shows the interstitial through this activity's interstitialAd field
        // once loading completes.
        interstitialAd.setAdListener(new ResultAdListener(this));



    }
}
