/*
 * List item click listener that opens Mycollection's context menu on the clicked row's view.
 * Position and id are ignored, so the menu receives only the view.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.AdapterView;

final class MycollectionItemClickListener
implements AdapterView.OnItemClickListener {
    Mycollection mycollection;

    MycollectionItemClickListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.mycollection.openContextMenu(view);
    }
}
