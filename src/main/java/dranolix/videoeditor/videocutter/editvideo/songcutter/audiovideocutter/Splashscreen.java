/*
 * Start screen: it counts app launches in shared preferences, loads a native ad, and wires its
 * start buttons to HomeScreen and HomeScreenAudio and three more buttons to the promoted app's
 * store listing. The promotion frame is hidden when that app is already installed. Pressing back
 * asks before exiting, and ExitConfirmListener then kills the process. The static appName is
 * filled from resources here for other code to read.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Splashscreen extends Activity{

    NativeExpressAdView adView;
    /**
     * Static, so it holds a value only after some Splashscreen has run onCreate, and is null
     * before that.
     */
    public static String appName;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Loaded and incremented in onCreate; for example a stored 4 becomes 5 and is committed back
     * under num_of_times_app_opened.
     */
    long openCount = 0;

    /**
     * Opens the store listing of the promoted app
     */
    static void openStoreListing(Splashscreen splashscreen) {
        // The market scheme targets an installed store app; if no activity handles it, the catch
        // retries with a web store address for the same package.
        Uri uri = Uri.parse("market://details?id=" + "com.example.soundapp");

        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // These flags open the listing as a separate document task that is not kept in the history
        // once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            splashscreen.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            splashscreen.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.soundapp")));
        }
    }

    /**
     * Checking app installation
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is how the false result is reached.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setMessage(R.string.sure_exit);

        alert.setPositiveButton(R.string.alert_yes_button, new ExitConfirmListener(this));
        alert.setNegativeButton(R.string.alert_no_button,  new ExitCancelListener(this));
        alert.create().show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen);
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Read, increment and commit happen together; commit writes synchronously, so the new
        // count is stored before the rest of setup runs.
        openCount = prefs.getLong("num_of_times_app_opened", 0);
        openCount++;
        prefsEditor.putLong("num_of_times_app_opened", openCount);
        prefsEditor.commit();

        adView = (NativeExpressAdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("EBC68482DEED8A01FF87D3F5D01BC064").build();


        adView.loadAd(adRequest);

        findViewById(R.id.start).setOnClickListener(new HomeScreenClickListener(this));

        findViewById(R.id.starttwo).setOnClickListener(new HomeScreenAudioClickListener(this));



        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears every notification this app has posted when the start screen opens.
        notificationManager.cancelAll();

        appName = getResources().getString(R.string.app_name);



        // Hides the promotion frame when the promoted app's package is found on the device.
        if (isAppInstalled("com.example.soundapp")) {
            findViewById(R.id.myappadframe).setVisibility(View.GONE);
        }


        findViewById(R.id.button3).setOnClickListener(new RateAppClickListener(this));


        findViewById(R.id.button1).setOnClickListener(new RateAppSecondClickListener(this));

        findViewById(R.id.button2).setOnClickListener(new RateAppThirdClickListener(this));
    }

    @Override
    protected void  onDestroy() {

        super.onDestroy();
        // Destroys the ad view and drops the reference so the ad is released with the activity;
        // the null check covers an adView that was never assigned.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
