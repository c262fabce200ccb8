/*
 * Drives the Splashscreen activity under Robolectric to check its launch counter, its two start
 * buttons, its store button, the prompt on back and a promotion frame whose visibility depends on
 * whether another package is installed. Each test builds fresh activities with setup(), which
 * takes them to the resumed state.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void startScreenCountsLaunchesOpensHomesAndStoreAndAsksBeforeLeaving() {
        Splashscreen first = Robolectric.buildActivity(Splashscreen.class).setup().get();
        Splashscreen second = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Both builds share the app's preferences in this test, so two setups raise the counter
        // from the absent-key default 0 to 2.
        assertEquals(2, second.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .getLong("num_of_times_app_opened", 0));
        // No package named com.example.soundapp is installed in this test, so the frame shows; the
        // next test installs one and expects GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.myappadframe).getVisibility());

        second.findViewById(R.id.start).performClick();
        // getNextStartedActivity takes the intent off the queue of started activities, so each
        // check sees only the intent the click just before it produced.
        assertEquals(HomeScreen.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.starttwo).performClick();
        assertEquals(HomeScreenAudio.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        second.findViewById(R.id.button2).performClick();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.soundapp", store.getDataString());

        // Back does not finish the screen at once; it raises a dialog whose message is the
        // sure_exit string.
        second.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals(second.getString(R.string.sure_exit), shadowOf(exit).getMessage().toString());
    }

    @Test
    public void promotionFrameIsHiddenWhenThePromotedAppIsInstalled() {
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = "com.example.soundapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(promoted);
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.myappadframe).getVisibility());
    }
}
