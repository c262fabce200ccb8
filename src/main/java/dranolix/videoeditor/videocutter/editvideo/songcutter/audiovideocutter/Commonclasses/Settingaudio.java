/*
 * Runs the audio settings screen, which has the same rows as the video screen but reads and saves
 * the audio folder. It creates no interstitial of its own and uses the one held on the AppSettings
 * instance instead. loadInterstitial, showInterstitial and AudioInterstitialListener work together
 * in a cycle. Each completed load calls showInterstitial, which shows the ad and starts the next
 * load. The banner works as on the video screen, through AudioAdListener.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.R;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;

public class Settingaudio extends Activity implements View.OnClickListener {
    TextView infoText,storageText,emailText,rateText,moreText,aboutText,privacyText;
    AdView bannerAd;
    boolean adShown=false;
    AppSettings appSettings;

    /**
     * Fetches the shared AppSettings before onCreate, since onCreate reads its interstitial
     * straight away.
     */
    public Settingaudio(){appSettings= AppSettings.getInstance();}

    /**
     * Starts a load on the shared ad, then binds a new AudioInterstitialListener for this screen,
     * which replaces any listener an earlier instance bound.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.appSettings.interstitialAd.loadAd(adRequest);
        this.appSettings.interstitialAd.setAdListener(new AudioInterstitialListener(this));
    }
    /**
     * Acts only when the shared ad is loaded. After show(), the next load starts at once.
     */
    final void showInterstitial() {
        if (this.appSettings.interstitialAd.isLoaded())
        {
            this.appSettings.interstitialAd.show();
            // Reloads right after showing, so the same shared object gets a new ad pending;
            // through the listener, that load calls this method again.
            loadInterstitial();
        }
    }
    private void rateUs() {
        // Uses the same store fallback as the video screen: the market: link first, then the web
        // page if no app can open it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Takes only a folder chosen from the chooser started with request code 1; any other
        // result leaves the setting unchanged.
        if ((requestCode == 1) && (resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED)) {
            // Unlike the video folder, no slash is appended here, which matches the default
            // /sdcard/media/audio, since it also ends without one.
            String folder = intent.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR);
            // Persists the choice and updates the static field that the running app reads.
            Preferencemanager.setAudioDirectory(folder);
            appSettings.audioDirectory = folder;
            infoText.setText("" +appSettings.audioDirectory);
        }
    }


    @Override
    public void onClick(View view)  {
        String versionName;
        if (view == emailText) {
            // The version name defaults to 1.0 if the package lookup fails, and it goes into the
            // feedback mail subject.
            versionName = "1.0";
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Couldn't find correct VersionName", Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("mailto:feedback@mail.example");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " Feedback(v" + versionName + ")");
            intent.setData(uri);
            startActivity(intent);
        } else if(view != storageText && view != infoText) {
            if(view == rateText)
                rateUs();
            else if(view == moreText) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(intent);
            }
            else if(view ==  this.aboutText)
                startActivity(new Intent( this, About.class));
            else if(view ==  this.privacyText) {
                String url = "https://policy.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
        else {
            Intent intent = new Intent(this, DirectoryChooserActivity.class);
            // Suggests DirChooserSample as an editable new folder name and allows read-only
            // folders; onActivityResult matches request code 1.
            intent.putExtra(DirectoryChooserActivity.EXTRA_CONFIG, DirectoryChooserConfig.builder().newDirectoryName("DirChooserSample").allowReadOnlyDirectory(true).allowNewDirectoryNameModification(true).build());
            startActivityForResult(intent, 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the video screen, it requests no title removal or fullscreen before setting its
        // layout.
        setContentView(R.layout.settingaudio);
        infoText = (TextView) findViewById(R.id.info);
        emailText = (TextView) findViewById(R.id.email);
        storageText = (TextView) findViewById(R.id.storage);
        rateText = (TextView) findViewById(R.id.rate);
        moreText = (TextView) findViewById(R.id.more);
        aboutText = (TextView) findViewById(R.id.about);
        privacyText=(TextView)findViewById(R.id.privacy);
        infoText.setOnClickListener(this);
        storageText.setOnClickListener(this);
        emailText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        privacyText.setOnClickListener(this);

        // Tests the same isLoaded() condition that showInterstitial re-checks. The try keeps an
        // exception from showing the ad from skipping the banner and folder setup below.
        if (this.appSettings.interstitialAd.isLoaded())
        {
            try
            {
                // Shows the shared ad that is already loaded, then starts the next load.
                showInterstitial();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        else
        {
            // No ad is ready, so a load starts; when it completes, AudioInterstitialListener calls
            // showInterstitial, which shows the ad on this screen.
            loadInterstitial();
        }
        // The banner loads on its own, and AudioAdListener makes it visible when an ad arrives.
        this.bannerAd = ((AdView) findViewById(R.id.adView));
        AdRequest bannerRequest = new AdRequest.Builder().build();
        this.bannerAd.loadAd(bannerRequest);
        this.bannerAd.setAdListener(new AudioAdListener(this));

        // Shows the current audio folder; concatenation prints a null path as the text null.
        infoText.setText("" + this.appSettings.audioDirectory);
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
