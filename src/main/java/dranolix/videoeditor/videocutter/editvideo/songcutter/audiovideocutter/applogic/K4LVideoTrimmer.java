/*
 * Trims one MP4 file. setVideoURI reads the movie length on a background thread; then, on the main
 * thread, it sizes both seek bars and calls onTrimReady. Moving either bar moves the other as
 * needed, keeping the start before the end and the span within maxDuration, and refreshes the info
 * line. Save hands a copy of the chosen span to the shared single-thread executor, where trim
 * snaps the start to a sync sample, crops the tracks and writes a new file. The result or error
 * comes back through OnTrimVideoListener on the main thread. setDestinationPath and
 * setOnTrimVideoListener must be called before Save or Cancel is pressed.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.R;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners.OnK4LVideoListener;
import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners.OnTrimVideoListener;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The trim view: a preview of the video, a start and an end control over its length, a line of
 * information, and Cancel and Save. Save cuts the MP4 from start to end, with all its tracks, into
 * a new file in the destination folder, off the UI thread.
 */
public class K4LVideoTrimmer extends FrameLayout {

    /**
     * One worker thread, so length reads and trims from every trimmer run one at a time, in the
     * order submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Futures of work that may still be queued or running. Guarded by its own lock, pruned in
     * submit and cancelled by reset.
     */
    private static final List<Future<?>> PENDING = new ArrayList<>();
    /** Seconds: sample times summed from their durations may fall just short of a cut. */
    private static final double EPSILON = 1e-6;

    /**
     * Carries results from the worker back to the UI thread, where views and listeners are
     * touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoView videoView;
    private final TextView infoText;
    private final SeekBar startSeek;
    private final SeekBar endSeek;

    private OnTrimVideoListener onTrimVideoListener;
    private OnK4LVideoListener onK4LVideoListener;
    private File source;
    private String destinationPath;
    /**
     * In milliseconds; the default means no cap until setMaxDuration is called.
     */
    private int maxDuration = Integer.MAX_VALUE;
    /**
     * duration, startPosition and endPosition are all in milliseconds; the two positions mirror
     * the seek bars' progress.
     */
    private int duration;
    private int startPosition;
    private int endPosition;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
        videoView = (VideoView) findViewById(R.id.videoLoader);
        infoText = (TextView) findViewById(R.id.textInfo);
        startSeek = (SeekBar) findViewById(R.id.startSeek);
        endSeek = (SeekBar) findViewById(R.id.endSeek);

        // A video the player can't show keeps its still frame; the trim does not depend on it.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
        // Both bars report through setStart and setEnd, for changes made by code as well as by
        // touch.
        startSeek.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setStart(progress);
            }
        });
        endSeek.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setEnd(progress);
            }
        });
        findViewById(R.id.btCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only tells the listener; it does not touch the executor here.
                onTrimVideoListener.onTrimFinished();
            }
        });
        findViewById(R.id.btSave).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Drops trim work that has not finished yet.
     */
    public static void reset() {
        // Only futures still listed are cancelled, and cancel(true) also interrupts the one
        // running.
        synchronized (PENDING) {
            for (Future<?> future : PENDING) {
                future.cancel(true);
            }
            PENDING.clear();
        }
    }

    /**
     * Caps the chosen span, in seconds.
     */
    public void setMaxDuration(int seconds) {
        // Stored in milliseconds to match the seek bars; 60 gives 60000.
        maxDuration = seconds * 1000;
    }

    public void setDestinationPath(String folder) {
        destinationPath = folder;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        onTrimVideoListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        onK4LVideoListener = listener;
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Loads the video, a file's path; once its length is read, the controls span it and
     * onTrimReady is called.
     */
    public void setVideoURI(Uri uri) {
        // The parser reads the file at the URI's path, while the view plays the URI itself.
        source = new File(uri.getPath());
        videoView.setVideoURI(uri);
        submit(new Runnable() {
            @Override
            public void run() {
                final int length;
                try {
                    // Any failure, including a file that is not an MP4, returns quietly: the bars
                    // stay unsized and onTrimReady is never called.
                    length = (int) readDurationMs(source);
                } catch (Exception e) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLengthKnown(length);
                    }
                });
            }
        });
    }

    private void onLengthKnown(int length) {
        duration = length;
        // A new maximum reports the controls' progress, 0, so the span starts there.
        startSeek.setMax(length);
        endSeek.setMax(length);
        // Example: a 90000 ms video with a 60 s cap puts the end at 60000. setEnd then leaves the
        // start at 0, since max(min(0, 60000), 0) is 0.
        endSeek.setProgress(Math.min(length, maxDuration));
        updateInfo();
        if (onK4LVideoListener != null) {
            onK4LVideoListener.onTrimReady();
        }
    }

    /** The end follows the start so that it is neither before it nor more than the maximum after it. */
    private void setStart(int position) {
        startPosition = position;
        // The long cast keeps position plus the default Integer.MAX_VALUE from overflowing.
        // Example with a 10000 ms cap: end 30000 and start dragged to 5000 give min(max(30000,
        // 5000), 15000) = 15000, so the end is pulled in.
        int end = (int) Math.min(Math.max(endPosition, position), (long) position + maxDuration);
        // setProgress fires setEnd, which computes the same start and so changes nothing; these
        // equality checks stop the two bars from calling each other without end.
        if (end != endPosition) {
            endPosition = end;
            endSeek.setProgress(end);
        }
        // Only the start moves the preview.
        videoView.seekTo(startPosition);
        updateInfo();
    }

    /** The start follows the end so that it is neither after it nor more than the maximum before it. */
    private void setEnd(int position) {
        endPosition = position;
        // Example with a 5000 ms cap: end dragged to 8000 with start 1000 gives max(min(1000,
        // 8000), 3000) = 3000, so the start is pulled up.
        int start = (int) Math.max(Math.min(startPosition, position), (long) position - maxDuration);
        if (start != startPosition) {
            startPosition = start;
            startSeek.setProgress(start);
        }
        updateInfo();
    }

    private void updateInfo() {
        infoText.setText("Length " + time(duration) + "   Cut " + time(startPosition) + " - "
                + time(endPosition) + " (" + time(endPosition - startPosition) + ")");
    }

    private static String time(int ms) {
        // Whole seconds, truncated: 75500 ms shows as 1:15.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private void save() {
        // Progress is shown first; onVideoSaved or onTrimError follows once the worker is done.
        onTrimVideoListener.showProgress();
        // Copied into finals, so later moves of the bars or a new video don't change a trim
        // already queued.
        final File from = source;
        final File folder = new File(destinationPath);
        final long start = startPosition;
        final long end = endPosition;
        submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = trim(from, folder, start, end);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTrimVideoListener.onVideoSaved(Uri.fromFile(out));
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions without a message fall back to toString.
                            onTrimVideoListener.onTrimError(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    });
                }
            }
        });
    }

    private static void submit(Runnable work) {
        synchronized (PENDING) {
            // Finished futures are dropped first, so the list holds only work that is not yet
            // done.
            for (Iterator<Future<?>> it = PENDING.iterator(); it.hasNext(); ) {
                if (it.next().isDone()) {
                    it.remove();
                }
            }
            PENDING.add(EXECUTOR.submit(work));
        }
    }

    static long readDurationMs(File file) throws IOException {
        // The parser reads any bytes as boxes and can run on for long over a file that is not an
        // MP4, so the first box must be one that opens an MP4 file.
        byte[] head = new byte[8];
        // Bytes 4 to 7 of the head are the first box's type, read as single-byte characters; a
        // file shorter than eight bytes is rejected as well.
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(head);
        } catch (EOFException e) {
            head = new byte[8];
        } finally {
            in.close();
        }
        if (!Arrays.asList("ftyp", "moov", "mdat", "free", "skip", "wide").contains(new String(head, 4, 4, "ISO-8859-1"))) {
            throw new IOException(file.getName() + " is not an MP4 video");
        }
        IsoFile isoFile = new IsoFile(file.getAbsolutePath());
        try {
            MovieBox movieBox = isoFile.getMovieBox();
            if (movieBox == null) {
                throw new IOException(file.getName() + " is not an MP4 video");
            }
            MovieHeaderBox header = movieBox.getMovieHeaderBox();
            // The header's duration is in timescale units, and multiplying before dividing keeps
            // milliseconds: 270000 at a timescale of 90000 gives 3000. A zero timescale throws,
            // which setVideoURI swallows.
            return header.getDuration() * 1000 / header.getTimescale();
        } finally {
            isoFile.close();
        }
    }

    /**
     * Cuts the MP4 from startMs to endMs into a new file in folder. The start steps back to the sync
     * sample before it, so that the new file starts on a key frame; the end stays where it is.
     */
    static File trim(File src, File folder, long startMs, long endMs) throws IOException {
        // Called only for its check, so a file that is not an MP4 fails before MovieCreator parses
        // it; the length is discarded.
        readDurationMs(src);
        Movie movie = MovieCreator.build(src.getAbsolutePath());
        List<Track> tracks = movie.getTracks();
        // The movie is emptied here and refilled with cropped tracks, so tracks with no samples in
        // the span are left out.
        movie.setTracks(new ArrayList<Track>());

        double start = startMs / 1000.0;
        double end = endMs / 1000.0;
        // Only the first track with sync samples sets the start, and every track is then cut from
        // that same time so they stay aligned. Example: sync samples at 0, 2 and 4 s with a 3.5 s
        // start move the start to 2 s. If no track has sync samples, the start stays as chosen.
        for (Track track : tracks) {
            long[] sync = track.getSyncSamples();
            if (sync != null && sync.length > 0) {
                double[] syncTimes = syncTimes(track);
                double syncStart = 0;
                for (double t : syncTimes) {
                    if (t <= start + EPSILON) {
                        syncStart = t;
                    }
                }
                start = syncStart;
                break;
            }
        }

        for (Track track : tracks) {
            double timescale = track.getTrackMetaData().getTimescale();
            long[] durations = track.getSampleDurations();
            long from = durations.length;
            long to = durations.length;
            double t = 0;
            for (int i = 0; i < durations.length; i++) {
                // from is the first sample starting at or after start, and to is the first
                // starting at or after end, so the kept samples start in [start, end). Example: 30
                // fps video at timescale 90000 has durations of 3000, so 2 s to 3 s keeps samples
                // 60 to 89. An end past the last sample leaves to at the track's length.
                if (from == durations.length && t >= start - EPSILON) {
                    from = i;
                }
                if (t >= end - EPSILON) {
                    to = i;
                    break;
                }
                t += durations[i] / timescale;
            }
            // A track with no sample in the span, such as one that ends before the start or a
            // zero-length span, is left out.
            if (from < to) {
                movie.addTrack(new CroppedTrack(track, from, to));
            }
        }
        // Thrown when every track was left out, since there is nothing to write.
        if (movie.getTracks().isEmpty()) {
            throw new IOException("Nothing to save between " + time((int) startMs) + " and " + time((int) endMs));
        }

        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't create the folder " + folder);
        }
        // The name has one-second resolution; two saves in the same second get _1, _2 and so on
        // instead of overwriting.
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File out = new File(folder, name + ".mp4");
        for (int i = 1; out.exists(); i++) {
            out = new File(folder, name + "_" + i + ".mp4");
        }
        // The movie is built before the file is opened, so a build failure leaves no empty file
        // behind.
        Container container = new DefaultMp4Builder().build(movie);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            container.writeContainer(stream.getChannel());
        } finally {
            stream.close();
        }
        return out;
    }

    /** The time of each sync sample of the track, in seconds. */
    private static double[] syncTimes(Track track) {
        long[] sync = track.getSyncSamples();
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double[] times = new double[sync.length];
        double t = 0;
        int s = 0;
        // Walks the samples and the ascending sync list together; s advances only on a match, and
        // the loop stops once every sync sample has its time.
        for (int i = 0; i < durations.length && s < sync.length; i++) {
            // Sync sample numbers count from 1.
            if (sync[s] == i + 1) {
                times[s++] = t;
            }
            t += durations[i] / timescale;
        }
        return times;
    }

    /**
     * Lets each bar's listener override only onProgressChanged.
     */
    private abstract static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
