/*
 * Ties the guide dialog's checkbox to the stored guide-seen preference, which TrimmerActivity
 * reads in onCreate to decide whether to show the guide.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.widget.CompoundButton;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;

final class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {

    final TrimmerActivity trimmer;


    DontShowAgainListener(TrimmerActivity trimmer) {

        this.trimmer = trimmer;

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle writes the preference at once, so unticking before closing the dialog undoes
        // an earlier tick.
        if(isChecked)
        {
            Preferencemanager.setGuideSeen(true);
        }
        if(!isChecked)
        {
            Preferencemanager.setGuideSeen(false);
        }
    }
}
