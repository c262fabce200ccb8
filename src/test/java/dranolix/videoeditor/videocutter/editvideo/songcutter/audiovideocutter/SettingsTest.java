/*
 * Checks that folders picked in the video and song settings screens are stored, survive a reload
 * through Preferencemanager.init, and reach the result screen. It also checks the feedback mail
 * and the About screen. chooseFolder runs the real DirectoryChooserActivity from the intent that
 * the settings screen started, clicks through its views by position, and hands its result code and
 * data back to the settings screen. setUp fixes both directories to known values and creates a
 * Movies folder in external storage for the chooser to list.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.About;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Setting;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Settingaudio;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private File movies;

    @Before
    public void setUp() {
        // The known start values are video with a trailing slash and audio without one. This lets
        // a test tell whether a choice changed them and in which form the new path is stored.
        AppSettings.videoDirectory = "/storage/emulated/0/";
        AppSettings.audioDirectory = "/sdcard/media/audio";
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // mkdirs returns true only when it creates the folder, so this also asserts that storage
        // starts without Movies in each test.
        assertTrue(movies.mkdirs());
    }

    /** Clicks the settings' storage row, opens the folder named in the chooser and chooses it, or backs out. */
    private static void chooseFolder(Activity settings, String name) {
        settings.findViewById(R.id.storage).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(DirectoryChooserActivity.class.getName(), request.getComponent().getClassName());
        // The chooser is built from the exact request intent, so the options the settings screen
        // put in it apply.
        DirectoryChooserActivity chooser = Robolectric.buildActivity(DirectoryChooserActivity.class, request).setup().get();
        // A null name means backing out. Whatever result code and data the back press leaves are
        // still delivered below.
        if (name == null) {
            chooser.onBackPressed();
        } else {
            // The chooser's screen: the open folder's path, the choose button, the list of folders.
            ViewGroup screen = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
            // The views are reached by child index, so this depends on the chooser's layout order:
            // index 0 is the path label, 1 the choose button, 2 the folder list.
            ListView folders = (ListView) screen.getChildAt(2);
            for (int i = 0; i < folders.getCount(); i++) {
                if (name.equals(folders.getItemAtPosition(i))) {
                    folders.performItemClick(null, i, i);
                }
            }
            // Clicking the list item opens that folder, which the path label must then end with.
            assertTrue(((TextView) screen.getChildAt(0)).getText().toString().endsWith("/" + name));
            screen.getChildAt(1).performClick();
        }
        // The chooser's result is handed to the settings screen by hand, since the two activities
        // were built apart.
        shadowOf(settings).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void videoFolderChosenInSettingsIsStoredAndReachesTrimmerAndResultAfterRestart() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        chooseFolder(setting, "Movies");
        String chosen = movies.getAbsolutePath() + "/";
        // The video folder is stored with a trailing slash, and the info label shows it.
        assertEquals(chosen, ((TextView) setting.findViewById(R.id.info)).getText().toString());

        // Resetting the static field and then running init shows that the choice was saved in
        // preferences, not only in memory.
        AppSettings.videoDirectory = "/storage/emulated/0/";
        Preferencemanager.init(RuntimeEnvironment.getApplication());
        assertEquals(chosen, AppSettings.videoDirectory);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("uriPath", chosen + "a.mp4");
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The result screen's "File Saved at :" label shows the chosen folder, with its trailing
        // slash, for a file inside it.
        assertEquals("File Saved at :" + chosen, ((TextView) shown.findViewById(R.id.filepath)).getText().toString());
    }

    @Test
    public void songFolderIsStoredWithoutSlashAndACancelledChoiceChangesNothing() {
        // The song home screen is set up first because it sets the shared ad that the song
        // settings screen needs (see SongScreensTest).
        Robolectric.buildActivity(HomeScreenAudio.class).setup();
        Settingaudio settings = Robolectric.buildActivity(Settingaudio.class).setup().get();
        // Backing out of the chooser leaves the audio folder unchanged.
        chooseFolder(settings, null);
        assertEquals("/sdcard/media/audio", AppSettings.audioDirectory);

        chooseFolder(settings, "Movies");
        // Unlike the video folder, the song folder is stored without a trailing slash.
        assertEquals(movies.getAbsolutePath(), AppSettings.audioDirectory);
        AppSettings.audioDirectory = "/sdcard/media/audio";
        Preferencemanager.init(RuntimeEnvironment.getApplication());
        assertEquals(movies.getAbsolutePath(), AppSettings.audioDirectory);
    }

    @Test
    public void feedbackMailCarriesTheVersionAndAboutShowsNameAndVersion() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // The feedback mail's subject carries the app name and version.
        setting.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Video Cutter & Song Cutter Feedback(v1.2)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        setting.findViewById(R.id.about).performClick();
        Intent aboutIntent = shadowOf(setting).getNextStartedActivity();
        // About is built from the intent that the settings screen started and shows the same name
        // and version.
        About about = Robolectric.buildActivity(About.class, aboutIntent).setup().get();
        assertEquals("Video Cutter & Song Cutter", ((TextView) about.findViewById(R.id.aboutName)).getText().toString());
        assertEquals("Version 1.2", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
    }
}
