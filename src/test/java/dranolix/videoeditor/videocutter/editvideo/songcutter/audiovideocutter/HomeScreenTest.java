package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The media store's answer for a picked content: URI: one row holding the file's path. */
    public static class PickedVideoProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row whatever the URI or selection asks for, built on the caller's
         * projection. MatrixCursor.addRow throws when the value count differs from the column
         * count, so the screen must query exactly one column. The single path then lands in that
         * column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/picked.mp4"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * The screen only reads from this provider, so the writing operations do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Order matters here. getNextStartedActivityForResult consumes the chooser, and only after the
     * result is received does getNextStartedActivity return the trimmer launch. Its
     * EXTRA_VIDEO_PATH extra is what the helper returns.
     */
    private static String pick(HomeScreen home, Uri picked) {
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        assertEquals("video/*", ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent trimmer = shadowOf(home).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        return trimmer.getStringExtra("EXTRA_VIDEO_PATH");
    }

    @Test
    public void pickedVideoReachesTheTrimmerWithItsPath() {
        // The permission is granted on the application before the activity is built, so a click
        // goes straight to the chooser without the explanation dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.setupContentProvider(PickedVideoProvider.class, "media");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        home.findViewById(R.id.selectVideoButton).performClick();
        // A file: URI's own path is passed on unchanged. A content: URI instead gets the path from
        // the provider's row, which shows it was resolved through a query.
        assertEquals("/sdcard/Movies/clip.mp4", pick(home, Uri.parse("file:///sdcard/Movies/clip.mp4")));
        home.findViewById(R.id.selectVideoIcon).performClick();
        assertEquals("/sdcard/DCIM/picked.mp4", pick(home, Uri.parse("content://media/external/video/media/7")));

        home.findViewById(R.id.selectVideoTitle).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // Clearing the started activities removes the chooser, so the null result below proves
        // that nothing was launched after the cancel.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.myWork).performClick();
        assertEquals(MyWork.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.settings).performClick();
        assertEquals(Setting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionADialogAsksWith101AndAGrantOpensThePicker() {
        // No permission is granted here, so the click must start nothing and show the explanation
        // dialog instead.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.selectVideoButton).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());

        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        why.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's click handling is posted to the main looper, so the looper is idled before
        // the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The request code 101 is the one passed back to onRequestPermissionsResult below. The
        // grant is both recorded in the shadow and reported through the callback, so the result
        // path sees the permission as granted.
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);

        shadowOf(home).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aRatingShowsTheRateButtonAndStoresIsRatedSoBackLeaves() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // On a fresh install no is_rated flag is stored, so back shows the rate dialog instead of
        // finishing.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        View done = rate.findViewById(R.id.doneButton);
        assertEquals(View.GONE, done.getVisibility());

        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        // Setting a rating reveals the done button and stores is_rated as true in "MyPreferences"
        // at once, before done is clicked.
        assertEquals(View.VISIBLE, done.getVisibility());
        assertTrue(home.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("is_rated", false));
        done.performClick();
        // With a rating of 4, done opens the store page for this package and dismisses the dialog.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        // The stored is_rated flag now lets back finish the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
