package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class PermissionRequestClickListener
implements DialogInterface.OnClickListener {
    /**
     * Always 101, whatever tag the listener was built with.
     */
    int requestCode;
    String tag;
    HomeScreen homeScreen;

    PermissionRequestClickListener(HomeScreen homeScreen, String string) {
        this.homeScreen = homeScreen;
        this.tag = string;
        this.requestCode = 101;
    }

    /**
     * Ignores which dialog button was pressed. It passes the stored tag as a one-element array
     * with the fixed request code.
     */
    public final void onClick(DialogInterface dialogInterface, int n) {
        HomeScreen homeScreen = this.homeScreen;
        String[] stringArray = new String[]{this.tag};
        android.support.v4.a.a_2.a(homeScreen, stringArray, this.requestCode);
    }
}
