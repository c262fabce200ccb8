/*
 * Exercises the trimming screen under Robolectric with a real sample MP4 from the test resources:
 * saving a cut, rejecting a file that is not an MP4, how the start and end seek bars keep a
 * maximum span, repeated saves, the cancel and back paths, and the first-run guide. Each test
 * writes its output to a fresh temporary folder set as AppSettings.videoDirectory. Work the
 * activity finishes after the click is awaited by polling with waitFor.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.AppSettings;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TrimmerActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File out;

    @Before
    public void setUp() throws Exception {
        out = new File(temp.getRoot(), "out");
        AppSettings.videoDirectory = out.getAbsolutePath() + "/";
        // The guide dialog would otherwise open with the screen, as the last test shows, and could
        // be the dialog that getLatestDialog returns in the other tests.
        Preferencemanager.setGuideSeen(true);
    }

    /**
     * Polls up to 500 times, 20 ms apart, about 10 seconds in all. Each round idles the main
     * looper so results posted back to it get delivered. The final assert fails the test if the
     * condition never became true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Copies the bundled resource to a real file because the activity is given a filesystem path;
     * REPLACE_EXISTING lets one test call this twice.
     */
    private File sample() throws Exception {
        File file = new File(temp.getRoot(), "sample.mp4");
        try (InputStream in = getClass().getResourceAsStream("/sample.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static TrimmerActivity open(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class)
                .putExtra("EXTRA_VIDEO_PATH", video.getAbsolutePath());
        return Robolectric.buildActivity(TrimmerActivity.class, intent).setup().get();
    }

    @Test
    public void aTrimIsSavedFromTheKeyFrameBeforeTheStartToTheChosenEndAndOpensTheResult() throws Exception {
        TrimmerActivity trimmer = open(sample());
        SeekBar start = (SeekBar) trimmer.findViewById(R.id.startSeek);
        SeekBar end = (SeekBar) trimmer.findViewById(R.id.endSeek);
        // The end bar's maximum becomes 4000, the sample's length in milliseconds, once the video
        // has been read, and the end starts at that full length.
        waitFor(() -> end.getMax() == 4000);
        assertEquals(4000, end.getProgress());

        // Key frames fall on whole seconds: 1.5 s steps back to 1 s, 2.5 s stays.
        start.setProgress(1500);
        end.setProgress(2500);
        trimmer.findViewById(R.id.btSave).performClick();
        // A dialog is up while the save runs; the activity finishing marks the end of the save.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> trimmer.isFinishing());

        Intent result = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("uriPath"));
        assertEquals(out, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".mp4"));
        assertEquals(1, AppSettings.videoSaved);
        try (IsoFile iso = new IsoFile(saved.getAbsolutePath())) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            // The start of 1500 snaps back to the key frame at 1000, so the cut runs from 1000 to
            // 2500, giving 1500 ms or 1.5 s, with 0.1 s of tolerance.
            assertEquals(1.5, header.getDuration() / (double) header.getTimescale(), 0.1);
        }
        // MovieCreator parses the saved file again, so this also checks that the output can be
        // read as an MP4 holding two tracks.
        assertEquals(2, MovieCreator.build(saved.getAbsolutePath()).getTracks().size());
    }

    @Test
    public void aFileThatIsNotAnMp4GivesTheErrorToastAndNoResult() throws Exception {
        // The name ends in .mp4 but the content is text, so the failure comes from parsing, not
        // from the extension.
        File text = temp.newFile("notes.mp4");
        try (FileOutputStream stream = new FileOutputStream(text)) {
            stream.write("not a video at all".getBytes("UTF-8"));
        }
        TrimmerActivity trimmer = open(text);
        trimmer.findViewById(R.id.btSave).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast must name the file, no result screen opens, the dialog is gone again and the
        // screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("notes.mp4"));
        assertNull(shadowOf(trimmer).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(trimmer.isFinishing());
    }

    @Test
    public void eachControlPushesTheOtherToKeepTheSpanWithinTheMaximum() throws Exception {
        TrimmerActivity trimmer = open(sample());
        SeekBar start = (SeekBar) trimmer.findViewById(R.id.startSeek);
        SeekBar end = (SeekBar) trimmer.findViewById(R.id.endSeek);
        waitFor(() -> end.getMax() == 4000);
        ((dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.K4LVideoTrimmer)
                trimmer.findViewById(R.id.timeLine)).setMaxDuration(2);

        // setMaxDuration(2) above caps the span at 2000 ms. End at 3500 is 3500 from start 0, so
        // start is pulled to 3500 − 2000 = 1500; start at 3800 passes end, which is pushed along
        // to 3800; start back at 0 leaves a span of 3800, so end comes down to 2000; end at 1000
        // is within 2000 of start 0, so start stays.
        end.setProgress(3500);
        assertEquals(1500, start.getProgress());
        start.setProgress(3800);
        assertEquals(3800, end.getProgress());
        start.setProgress(0);
        assertEquals(2000, end.getProgress());
        end.setProgress(1000);
        assertEquals(0, start.getProgress());
    }

    @Test
    public void twoSavesInARowAreBothKept() throws Exception {
        File video = sample();
        for (int i = 0; i < 2; i++) {
            TrimmerActivity trimmer = open(video);
            waitFor(() -> ((SeekBar) trimmer.findViewById(R.id.endSeek)).getMax() == 4000);
            trimmer.findViewById(R.id.btSave).performClick();
            waitFor(() -> trimmer.isFinishing());
        }
        // Two files in out show that the second save did not overwrite the first.
        assertEquals(2, out.list().length);
    }

    @Test
    public void cancelAndADiscardedBackFinishTheScreen() throws Exception {
        TrimmerActivity trimmer = open(sample());
        trimmer.onBackPressed();
        AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard Changes?", shadowOf(discard).getMessage().toString());
        // The negative button keeps the screen open; idling the looper lets the click's handling
        // run before the check.
        discard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trimmer.isFinishing());
        trimmer.onBackPressed();
        // Only the positive button of the discard prompt finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trimmer.isFinishing());

        TrimmerActivity other = open(sample());
        // Cancel finishes at once, with no discard prompt and no result screen.
        other.findViewById(R.id.btCancel).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void theGuideShowsUntilItsDontShowAgainBoxIsLeftTicked() throws Exception {
        Preferencemanager.setGuideSeen(false);
        open(sample());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ((CheckBox) guide.findViewById(R.id.check)).setChecked(true);
        guide.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(guide.isShowing());
        assertTrue(Preferencemanager.isGuideSeen());

        // With the box ticked and OK pressed, the guide is marked seen, so a second open shows no
        // new dialog and the latest one is still this guide.
        open(sample());
        assertSame(guide, ShadowDialog.getLatestDialog());
    }
}
