/*
 * Runs the video settings screen: it shows the saved video folder, lets the user pick a new one,
 * and opens feedback mail, store, developer, about and privacy pages. A folder pick goes from
 * onClick, which starts the directory chooser with request code 1, to onActivityResult, which
 * saves the folder and refreshes the info row. onCreate also loads this screen's own interstitial,
 * which SettingInterstitialListener shows once it loads. It also loads a banner, which
 * SettingAdListener makes visible.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.R;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;

public class Setting extends Activity implements View.OnClickListener {
    TextView infoText,storageText,emailText,rateText,moreText,aboutText,privacyText;
    public InterstitialAd interstitialAd;
    AdView bannerAd;
    boolean adShown=false;
    AppSettings appSettings;

    /**
     * Fetches the shared AppSettings in the constructor, so it is ready before onCreate and
     * onActivityResult read or write the folder through it.
     */
    public Setting(){appSettings= AppSettings.getInstance();}
    private void rateUs() {
        // Tries the store app's market: link first; if no app handles it, startActivity throws
        // ActivityNotFoundException and the catch opens the same page over http.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store page once the user leaves it, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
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
        // Acts only on the chooser started with request code 1 in onClick, and only when a folder
        // was chosen, so a cancelled chooser changes nothing.
        if ((requestCode == 1) && (resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED)) {
            // Appends a slash so the path has the same form as the default; for example, a choice
            // of /storage/emulated/0/Movies is stored as /storage/emulated/0/Movies/.
            String folder = intent.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR) +
                    "/";
            // Saves the choice for later launches and also sets the static field so the running
            // app sees it at once.
            Preferencemanager.setVideoDirectory(folder);
            appSettings.videoDirectory = folder;
            infoText.setText("" +appSettings.videoDirectory);
        }
    }


    @Override
    public void onClick(View view) {
        String versionName;
        if (view == emailText) {
            // Falls back to 1.0 when the package lookup fails, so the mail subject still ends in
            // Feedback(v1.0).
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
        }
        else if (view != storageText && view != infoText) {
            if (view == rateText) {
                rateUs();
            } else if (view == moreText) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(intent);
            } else if (view == aboutText) {
                startActivity(new Intent(this, About.class));
            } else if (view == privacyText) {
                String url = "https://policy.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
        else {
            Intent intent = new Intent(this, DirectoryChooserActivity.class);
            // Suggests FolderName as an editable name for a new folder and allows read-only
            // folders to be picked.
            intent.putExtra(DirectoryChooserActivity.EXTRA_CONFIG, DirectoryChooserConfig.builder()
                    .newDirectoryName("FolderName")
                    .allowReadOnlyDirectory(true)
                    .allowNewDirectoryNameModification(true)
                    .build());
            startActivityForResult(intent, 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
               setContentView(R.layout.setting);
                 infoText = (TextView) findViewById(R.id.info);
                 storageText = (TextView) findViewById(R.id.storage);
                 emailText = (TextView) findViewById(R.id.email);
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
        // Creates a fresh interstitial on every visit rather than using the one kept on
        // AppSettings; SettingInterstitialListener shows it as soon as it loads.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new SettingInterstitialListener(this));



        // The banner loads separately, and SettingAdListener sets it visible once an ad arrives.
        this.bannerAd = ((AdView) findViewById(R.id.adView));
        AdRequest bannerRequest = new AdRequest.Builder().build();
        this.bannerAd.loadAd(bannerRequest);
        this.bannerAd.setAdListener(new SettingAdListener(this));
        // Concatenation shows the static folder path, and a null path prints as the text null
        // instead of throwing.
        infoText.setText("" + this.appSettings.videoDirectory);
    }

    /**
     * Both lifecycle overrides only call the superclass, so they change no behaviour.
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
