package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.applogic.listeners;

/**
 * Told when K4LVideoTrimmer knows the video's length and can be trimmed.
 */
public interface OnK4LVideoListener {
    void onTrimReady();
}
