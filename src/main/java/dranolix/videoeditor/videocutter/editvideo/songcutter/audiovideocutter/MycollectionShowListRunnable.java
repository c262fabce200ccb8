/*
 * Runnable that makes the given list view visible and then dismisses the given progress dialog.
 * Both views are captured at construction, so it can be posted and run later, for example through
 * a handler on the UI thread.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;

final class MycollectionShowListRunnable
implements Runnable {
    ListView listViewItem;
    ProgressDialog progress;
    Mycollection mycollection;

    MycollectionShowListRunnable(Mycollection mycollection, ListView listView, ProgressDialog progressDialog) {
        this.mycollection = mycollection;
        this.listViewItem = listView;
        this.progress = progressDialog;
    }

    public final void run() {
        this.listViewItem.setVisibility(View.VISIBLE);
        this.progress.dismiss();
    }
}
