/*
 * Lists audio from the external media store in a SimpleCursorAdapter, sorted by title. loadSongs
 * runs the first query on a worker thread behind a progress dialog; after that, searchList
 * re-queries with the search text and replaces the adapter's cursor. A long press records the
 * row's id and path, the Delete item asks for confirmation, and deleteItem removes the file and
 * then its media store row. The rating views open the shared rate dialog through
 * handleButtonClick, and an interstitial is loaded for showAd.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.FlatButton;

import java.io.File;

/**
 * The device's songs from the media store, each with an icon by its kind. A search narrows them,
 * and a row's context menu deletes the song after asking.
 */
public class Mycollection extends Activity {

    private static final int MENU_DELETE = 1;
    /**
     * _ID is the _id column a cursor adapter needs; DATA gives the path used for deletion, and the
     * three flags choose the row icon.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION};

    public SearchView searchView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ListView listView;
    SimpleCursorAdapter adapter;
    InterstitialAd interstitialAd;
    /**
     * Set in onCreateContextMenu and read by deleteItem after the confirm dialog, so they always
     * name the row long-pressed last.
     */
    private long selectedId;
    private String selectedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollection);
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        listView = (ListView) findViewById(R.id.songList);
        // Starts with no cursor; loadSongs supplies it. IS_RINGTONE is mapped to the icon view,
        // and the row binder, given this screen, has bindRowIcon pick the picture from the flags.
        adapter = new SimpleCursorAdapter(this, R.layout.mycollection_row, null,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.IS_RINGTONE},
                new int[]{R.id.row_title, R.id.row_artist, R.id.row_icon}, 0);
        adapter.setViewBinder(new MycollectionRowBinder(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MycollectionItemClickListener(this));
        // A long press on a row opens the context menu below.
        registerForContextMenu(listView);

        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new MycollectionSearchListener(this));

        findViewById(R.id.rateIcon).setOnClickListener(new MycollectionClickListener(this));
        findViewById(R.id.rateLabel).setOnClickListener(new MycollectionSecondClickListener(this));
        findViewById(R.id.rateAction).setOnClickListener(new MycollectionThirdClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MycollectionAdListener(this));

        loadSongs();
    }

    /**
     * Queries the songs off the UI thread behind a progress dialog, then shows the list.
     */
    private void loadSongs() {
        // Not cancellable by back or by touching outside.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading songs...");
        progress.setCancelable(false);
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the empty text means every song.
                final Cursor cursor = query("");
                // The adapter is changed on the UI thread because it drives the list's views.
                // Calls to runOnUiThread from this worker are posted in order, so the two
                // runnables that follow run after the cursor is in place.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.changeCursor(cursor);
                    }
                });
                runOnUiThread(new MycollectionShowListRunnable(Mycollection.this, listView, progress));
                runOnUiThread(new MycollectionSearchQueryRunnable(Mycollection.this));
            }
        }).start();
    }

    /**
     * The songs whose title, artist, album or path holds the text; all of them for no text.
     */
    private Cursor query(String text) {
        String selection = null;
        String[] args = null;
        // Example: "rain" becomes %rain% in all four placeholders and matches a title such as
        // Rainy Day, since SQLite LIKE ignores ASCII case. With no text, selection and args stay
        // null and every row comes back.
        if (text.length() > 0) {
            selection = MediaStore.Audio.Media.TITLE + " LIKE ? OR " + MediaStore.Audio.Media.ARTIST + " LIKE ? OR "
                    + MediaStore.Audio.Media.ALBUM + " LIKE ? OR " + MediaStore.Audio.Media.DATA + " LIKE ?";
            String like = "%" + text + "%";
            args = new String[]{like, like, like, like};
        }
        return getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, args, MediaStore.Audio.Media.TITLE + " ASC");
    }

    final void searchList() {
        // changeCursor closes the previous cursor. The current search text is reused, so the list
        // stays filtered after a delete.
        adapter.changeCursor(query(searchView.getQuery().toString()));
    }

    final void bindRowIcon(ImageView icon, Cursor cursor) {
        // Ringtone wins over alarm and alarm over notification; a song with none of the flags
        // keeps the music icon.
        int resource = R.drawable.song_music;
        if (isSet(cursor, MediaStore.Audio.Media.IS_RINGTONE)) {
            resource = R.drawable.song_ringtone;
        } else if (isSet(cursor, MediaStore.Audio.Media.IS_ALARM)) {
            resource = R.drawable.song_alarm;
        } else if (isSet(cursor, MediaStore.Audio.Media.IS_NOTIFICATION)) {
            resource = R.drawable.song_notification;
        }
        icon.setImageResource(resource);
    }

    private static boolean isSet(Cursor cursor, String column) {
        // The column has to be in PROJECTION or this throws; all three flags are.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        Cursor cursor = adapter.getCursor();
        // Moves the adapter's own cursor to the long-pressed position before reading the row.
        cursor.moveToPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        selectedId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
        selectedPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        menu.setHeaderTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
        menu.add(0, MENU_DELETE, 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items other than Delete fall through to the default handling.
        if (item.getItemId() != MENU_DELETE) {
            return super.onContextItemSelected(item);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Do you want to delete this song?");
        // Both answers go to listeners bound to this screen; the selected row stays recorded while
        // the dialog is open.
        alert.setPositiveButton(R.string.alert_yes_button, new MycollectionDeleteDialogListener(this));
        alert.setNegativeButton(R.string.alert_no_button, new MycollectionCancelDialogListener(this));
        alert.create().show();
        return true;
    }

    /**
     * Deletes the selected song's file and its media store row, then queries again.
     */
    final void deleteItem() {
        // The file goes first. If it can't be deleted, the user is told and the media store row is
        // kept, so the list and the disk still agree.
        if (!new File(selectedPath).delete()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("This song could not be deleted.");
            alert.setPositiveButton("OK", new MycollectionNoopDialogListener(this));
            alert.create().show();
            return;
        }
        // Only after the file is gone is the row with selectedId removed.
        getContentResolver().delete(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selectedId), null, null);
        searchList();
    }

    /**
     * The same rate dialog as the home screens; the one rated array goes to both listeners, so
     * each sees what the other writes.
     */
    static void handleButtonClick(Mycollection mycollection) {
        Dialog dialog = HomeScreen.rateDialog(mycollection);
        FlatButton doneButton = (FlatButton) dialog.findViewById(R.id.doneButton);
        boolean[] rated = new boolean[1];
        ((RatingBar) dialog.findViewById(R.id.ratingBar))
                .setOnRatingBarChangeListener(new RatingChangeListener(mycollection, doneButton, new float[1], rated));
        doneButton.setOnClickListener(new RateDialogClickListener(mycollection, rated, dialog));
        dialog.show();
    }

    final void showAd() {
        // Shows nothing if the ad has not loaded.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the last cursor before the screen goes away.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
