/*
 * Search box listener that reruns Mycollection's search both while the text changes and on submit,
 * ignoring the text passed in. Returning true marks each event as handled.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.widget.SearchView;

final class MycollectionSearchListener
implements SearchView.OnQueryTextListener {
    Mycollection mycollection;

    MycollectionSearchListener(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final boolean onQueryTextChange(String newText) {
        this.mycollection.searchList();
        return true;
    }

    public final boolean onQueryTextSubmit(String query) {
        this.mycollection.searchList();
        return true;
    }
}
