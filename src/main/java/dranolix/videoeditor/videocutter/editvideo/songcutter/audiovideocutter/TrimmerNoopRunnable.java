/*
 * Runnable whose run method has an empty body, so running it does nothing with the TrimmerActivity
 * it holds.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

final class TrimmerNoopRunnable
implements Runnable {
    TrimmerActivity trimmerActivity;

    TrimmerNoopRunnable(TrimmerActivity trimmerActivity) {
        this.trimmerActivity = trimmerActivity;
    }

    public final void run() {
    }
}
