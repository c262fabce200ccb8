/*
 * Stand-in for the support library's shrunk permission helper (android.support.v4.a.a_2): asks
 * the platform for permissions; the answer comes back to the activity's onRequestPermissionsResult.
 */
package android.support.v4.a;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
