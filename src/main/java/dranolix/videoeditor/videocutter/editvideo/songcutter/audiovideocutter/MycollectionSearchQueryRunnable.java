/*
 * Puts a fixed query text into Mycollection's search view. The false argument means the query is
 * not submitted.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class MycollectionSearchQueryRunnable
implements Runnable {
    Mycollection mycollection;

    MycollectionSearchQueryRunnable(Mycollection mycollection) {
        this.mycollection = mycollection;
    }

    public final void run() {
        this.mycollection.searchView.setQuery("Song Cutter", false);
    }
}
