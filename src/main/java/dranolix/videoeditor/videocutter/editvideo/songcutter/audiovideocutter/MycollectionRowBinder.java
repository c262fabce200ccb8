/*
 * Binds list rows from a cursor. Mycollection draws only the row icon view, and every other view
 * is left to the adapter's default binding.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

final class MycollectionRowBinder
implements SimpleCursorAdapter.ViewBinder {
    Mycollection mycollection;

    MycollectionRowBinder(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Returning false tells SimpleCursorAdapter to bind that view itself.
        boolean bound = true;
        int id = view.getId();
        if (id != R.id.row_icon) {
            bound = false;
        } else {
            this.mycollection.bindRowIcon((ImageView)view, cursor);
        }
        return bound;
    }
}
