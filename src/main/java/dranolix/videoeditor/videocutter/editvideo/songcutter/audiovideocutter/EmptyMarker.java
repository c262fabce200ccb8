/*
 * An empty public class that holds no state and no behaviour.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

public final class EmptyMarker {
}
