/*
 * Shows the app name and the installed version on the about layout. The version comes from the
 * package manager, and "1.0" stays only if this package's info can't be found.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.R;

/**
 * Shows the app's name and version.
 */
public class About extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // Text kept when the lookup below throws.
        String version = "1.0";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.aboutName)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.aboutVersion)).setText("Version " + version);
    }
}
