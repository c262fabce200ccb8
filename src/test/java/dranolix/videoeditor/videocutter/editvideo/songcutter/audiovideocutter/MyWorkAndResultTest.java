/*
 * Checks the saved-videos list and the result screen against real files in a JUnit temporary
 * folder. AppSettings.videoDirectory is pointed at that folder, with a trailing slash, before each
 * activity is built. The list test shows that only .mp4 names appear, in name order, and that a
 * click passes the full path to ResultActivity as "uriPath". The result test follows one file
 * through play, share and both answers of the delete dialog.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyWorkAndResultTest {

    /**
     * Gives each test a new empty folder, which is removed afterwards, so files never carry over
     * between the two tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void myWorkListsTheSavedVideosAndOpensTheClickedOneOnTheResultScreen() throws Exception {
        // This is set before the activity is built, so the list is read from the temporary folder.
        AppSettings.videoDirectory = temp.getRoot().getAbsolutePath() + "/";
        File second = temp.newFile("VID_2.mp4");
        // VID_2 is created before VID_1, so the sorted order asserted below is not creation order.
        // notes.txt must be filtered out, which is why the count is 2.
        temp.newFile("VID_1.mp4");
        temp.newFile("notes.txt");

        MyWork myWork = Robolectric.buildActivity(MyWork.class).setup().get();
        ListView list = (ListView) myWork.findViewById(R.id.myWorkList);
        assertEquals(2, list.getCount());
        assertEquals("VID_1.mp4", list.getItemAtPosition(0));
        assertEquals("VID_2.mp4", list.getItemAtPosition(1));

        // Position 1 is VID_2.mp4, so the extra must equal the absolute path of second.
        list.performItemClick(null, 1, 1);
        Intent result = shadowOf(myWork).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), result.getStringExtra("uriPath"));
    }

    @Test
    public void theResultScreenShowsTheVideoAndDeletesItOnlyAfterConfirmation() throws Exception {
        AppSettings.videoDirectory = temp.getRoot().getAbsolutePath() + "/";
        File video = temp.newFile("VID_3.mp4");
        // Three known bytes are written so the shared stream can be read back and its end checked.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("uriPath", video.getAbsolutePath());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("File Name :VID_3.mp4", ((TextView) result.findViewById(R.id.finalVideoName)).getText().toString());
        result.findViewById(R.id.defaultPlay).performClick();
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals("video/mp4", play.getType());
        result.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps an intent whose EXTRA_STREAM is a content: URI, and it equals
        // the play intent's data, so both actions hand out the same URI.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(play.getData(), stream);
        // Reading through the content resolver proves the URI maps to this file: exactly bytes 1,
        // 2, 3, then -1 for end of stream.
        try (InputStream in = result.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(new byte[]{1, 2, 3}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read()});
            assertEquals(-1, in.read());
        }

        result.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button handling is posted, so the looper is idled before checking.
        // Answering no leaves both the file and the screen in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.exists());
        assertFalse(result.isFinishing());

        result.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering yes deletes the file and closes the screen.
        assertFalse(video.exists());
        assertTrue(result.isFinishing());
    }
}
