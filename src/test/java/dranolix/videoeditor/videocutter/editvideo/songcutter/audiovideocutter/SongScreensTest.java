/*
 * Exercises the song side: the song home screen, the collection list backed by an in-memory audio
 * table, deletion through a context menu and a confirm dialog, and the rate dialog. Before each
 * test, the Media provider is registered under the "media" authority and filled with five songs.
 * Four of them sit in a "Song Cutter" folder and one in another folder. The collection loads them
 * on a background thread and sets its search to "Song Cutter", so collection() polls until both
 * are done. The tests then compare row titles, icons and the table's row count.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Settingaudio;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {

    /** The media store's audio table, in memory. */
    public static class Media extends ContentProvider {
        /**
         * An in-memory database, created anew for each provider instance, so each test sees only
         * what songs() inserts.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are the audio fields the collection queries. The is_* flags are 0 or 1
            // and pick each row's icon.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
                    + " _data TEXT, is_ringtone INTEGER, is_alarm INTEGER, is_notification INTEGER)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored. The screen's projection, selection, arguments and order run as
            // real SQL on the table.
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            // The passed selection is ignored, and the row whose _id is the URI's last segment is
            // deleted. A URI ending in /7 deletes _id 7, so a delete only counts if the screen
            // uses the item's id URI.
            return db.delete("audio", "_id = ?", new String[]{uri.getLastPathSegment()});
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }

        /**
         * Counting the table's rows shows whether a delete reached it.
         */
        long count() {
            return android.database.DatabaseUtils.queryNumEntries(db, "audio");
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Media media;
    private File cutter;

    @Before public void songs() throws Exception {
        // The returned instance is kept so that song() can insert straight into its database.
        media = Robolectric.setupContentProvider(Media.class, "media");
        cutter = tmp.newFolder("Song Cutter");
        File other = tmp.newFolder("Other");
        // Songs are inserted in the order D, A, C, B, so the alphabetical order seen later comes
        // from sorting. Alpha is a ringtone, Bravo an alarm, Charlie a notification and Delta has
        // no flag. Echo is kept outside the Song Cutter folder.
        song("Delta", "Dee", new File(cutter, "delta.mp3"), 0, 0, 0);
        song("Alpha", "Ann", new File(cutter, "alpha.mp3"), 1, 0, 0);
        song("Charlie", "Cat", new File(cutter, "charlie.mp3"), 0, 0, 1);
        song("Bravo", "Bob", new File(cutter, "bravo.mp3"), 0, 1, 0);
        song("Echo", "Eve", new File(other, "echo.mp3"), 0, 0, 0);
    }

    private void song(String title, String artist, File file, int ringtone, int alarm, int notification) throws Exception {
        // Each file must really exist, since the delete tests check the disk.
        assertTrue(file.createNewFile());
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("artist", artist);
        v.put("album", title + " album");
        // _data holds the full path including the folder name, which the search can match against.
        v.put("_data", file.getPath());
        v.put("is_ringtone", ringtone);
        v.put("is_alarm", alarm);
        v.put("is_notification", notification);
        media.db.insert("audio", null, v);
    }

    /**
     * Runs the work posted to the main looper, such as dialog clicks and results from the
     * background load.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the collection and waits for the background load and the first search. */
    private static Mycollection collection() throws Exception {
        Mycollection activity = Robolectric.buildActivity(Mycollection.class).setup().get();
        ListView list = activity.findViewById(R.id.songList);
        // Polls up to 500 times at 10 ms each, about five seconds, idling the main looper each
        // round so the background load's results get delivered.
        for (int i = 0; i < 500 && !(list.getVisibility() == View.VISIBLE
                && "Song Cutter".contentEquals(activity.searchView.getQuery())); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Song Cutter", activity.searchView.getQuery().toString());
        return activity;
    }

    private static String titles(Mycollection activity) {
        ListView list = activity.findViewById(R.id.songList);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so every item is
            // read whether or not it is laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            out.append(out.length() == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.row_title)).getText());
        }
        return out.toString();
    }

    @Test public void songHomeOpensCollectionAndSettings() {
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        // The icon, the title and the button on the song home screen each open the collection.
        for (int id : new int[]{R.id.selectAudioIcon, R.id.selectAudioTitle, R.id.selectAudioButton}) {
            home.findViewById(id).performClick();
            assertEquals(Mycollection.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.settings).performClick();
        assertEquals(Settingaudio.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void songHomeSharesTheAdThatSongSettingsNeed() {
        // The shared ad is cleared first, so the assertion proves that building the song home
        // screen sets it. With the ad present, the song settings screen stays open.
        AppSettings.getInstance().interstitialAd = null;
        Robolectric.buildActivity(HomeScreenAudio.class).setup();
        assertNotNull(AppSettings.getInstance().interstitialAd);
        assertFalse(Robolectric.buildActivity(Settingaudio.class).setup().get().isFinishing());
    }

    @Test public void collectionShowsMatchingSongsWithKindIconsAndNarrows() throws Exception {
        Mycollection activity = collection();
        // Echo is missing because the "Song Cutter" search excludes its folder, and the titles are
        // sorted.
        assertEquals("Alpha,Bravo,Charlie,Delta", titles(activity));
        ListView list = activity.findViewById(R.id.songList);
        // Row order matches the flags set in songs(): ringtone (Alpha), alarm (Bravo),
        // notification (Charlie), and the music icon for Delta, which has none.
        int[] icons = {R.drawable.song_ringtone, R.drawable.song_alarm, R.drawable.song_notification, R.drawable.song_music};
        for (int i = 0; i < icons.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView icon = row.findViewById(R.id.row_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // "Song Cutter/b" appears only in bravo.mp3's path. "Eve" matches Echo's artist, so the
        // search also reaches songs outside the folder.
        activity.searchView.setQuery("Song Cutter" + File.separator + "b", false);
        assertEquals("Bravo", titles(activity));
        activity.searchView.setQuery("Eve", false);
        assertEquals("Echo", titles(activity));
    }

    /** Opens the row's context menu the way a click does and picks "Delete". */
    private static AlertDialog askToDelete(Mycollection activity, int position) {
        ListView list = activity.findViewById(R.id.songList);
        // getChildAt takes a laid-out row, and with the list at its top, index 1 is Bravo.
        View row = list.getChildAt(position);
        // performItemClick returns true only when a click listener handled it, and here the click
        // opens the menu.
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        int delete = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Delete is found by its title rather than its position in the menu.
            if ("Delete".contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                delete = i;
            }
        }
        assertTrue(delete >= 0);
        items.performItemClick(null, delete, items.getItemIdAtPosition(delete));
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog must be a new dialog, not the menu still showing.
        assertNotSame(menu, confirm);
        return confirm;
    }

    @Test public void deleteConfirmedRemovesFileAndRow() throws Exception {
        Mycollection activity = collection();
        askToDelete(activity, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(cutter, "bravo.mp3").exists());
        // Confirming deletes the file and its table row, 5 to 4, and the list refreshes without
        // Bravo.
        assertEquals(4, media.count());
        assertEquals("Alpha,Charlie,Delta", titles(activity));
    }

    @Test public void deleteCancelledKeepsFileAndRow() throws Exception {
        Mycollection activity = collection();
        // Cancelling leaves the file, the five rows and the list as they were.
        askToDelete(activity, 1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(new File(cutter, "bravo.mp3").exists());
        assertEquals(5, media.count());
        assertEquals("Alpha,Bravo,Charlie,Delta", titles(activity));
    }

    @Test public void deleteOfMissingFileSaysSoAndKeepsRow() throws Exception {
        Mycollection activity = collection();
        AlertDialog confirm = askToDelete(activity, 1);
        // The file is removed between the question and the answer. The failure message and the
        // unchanged count show that the table row is kept when the file delete fails.
        assertTrue(new File(cutter, "bravo.mp3").delete());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(confirm, alert);
        assertEquals("This song could not be deleted.", shadowOf(alert).getMessage().toString());
        assertEquals(5, media.count());
        assertEquals("Alpha,Bravo,Charlie,Delta", titles(activity));
    }

    /**
     * Checks the rate dialog from any screen: it is showing, done stays hidden until a rating is
     * set, and the rating stores is_rated at once.
     */
    private static void rateAndCheck(Context context) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View done = dialog.findViewById(R.id.doneButton);
        assertEquals(View.GONE, done.getVisibility());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertTrue(context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("is_rated", false));
    }

    @Test public void rateDialogFromCollectionAndSongHomeBack() throws Exception {
        Mycollection activity = collection();
        activity.findViewById(R.id.rateLabel).performClick();
        rateAndCheck(activity);

        // The rating in the collection stored is_rated, so preferences are cleared. Otherwise the
        // home screen's back would finish instead of showing the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .edit().clear().commit();
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.onBackPressed();
        rateAndCheck(home);
        assertFalse(home.isFinishing());

        // A new home screen reads the is_rated flag stored by the rating above, so back now
        // finishes.
        HomeScreenAudio rated = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    @Test public void aLowRatingThanksAndClosesWhileAHighOneOpensTheStore() throws Exception {
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView done = (TextView) dialog.findViewById(R.id.doneButton);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(1);
        // A rating of 1 changes the done text to thanks. Clicking done then closes the dialog and
        // starts nothing.
        assertEquals("Thanks for rating us", done.getText().toString());
        done.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        // Rating 5 on the same dialog swaps the text, and done then opens the store page for this
        // package.
        assertEquals("Show your love on Playstore", done.getText().toString());
        done.performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
