package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button of the rate dialogs, placed in their layout.
 */
public class FlatButton extends Button {
    public FlatButton(Context context) {
        super(context);
    }

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
