/*
 * Positive-button handler for ResultActivity's delete prompt: it removes the file at the stored
 * path, asks the media scanner to refresh that path, reports the outcome in a toast and then
 * closes the result screen.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {


    final ResultActivity activity;
    final String filePath;

    DeleteConfirmListener(ResultActivity result, String filePath) {
        this.activity = result;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //remove video


        File massDelFiles = new File(filePath);
        if (massDelFiles.exists()) {
            if (massDelFiles.delete()) {
                // Rescanning after the delete lets the media library catch up with the removed
                // file.
                ResultActivity.scanFile(activity, massDelFiles);

                Toast.makeText(activity.getApplicationContext(), "Video has been deleted successfully", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(activity.getApplicationContext(), "Problem occure in deleting Video", Toast.LENGTH_LONG).show();

            }
        }

        // Reached whether or not the file existed or the delete worked, so a Yes always closes the
        // result screen.
        activity.finish();
    }
}
