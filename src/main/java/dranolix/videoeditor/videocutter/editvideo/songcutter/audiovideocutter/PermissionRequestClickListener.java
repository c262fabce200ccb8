package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.content.DialogInterface;

final class PermissionRequestClickListener
implements DialogInterface.OnClickListener {
    /**
     * Always HomeScreen.REQUEST_PERMISSION, whatever permission the listener was built with.
     */
    int requestCode;
    String permission;
    HomeScreen homeScreen;

    PermissionRequestClickListener(HomeScreen homeScreen, String permission) {
        this.homeScreen = homeScreen;
        this.permission = permission;
        this.requestCode = HomeScreen.REQUEST_PERMISSION;
    }

    /**
     * Ignores which dialog button was pressed. It asks for the stored permission as a one-element
     * array with the fixed request code.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.homeScreen.requestPermissions(new String[]{this.permission}, this.requestCode);
    }
}
