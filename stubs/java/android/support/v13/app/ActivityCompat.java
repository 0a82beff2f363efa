/*
 * Stand-in for android.support.v13.app.ActivityCompat from support-v13, which no registry serves.
 * Only the permission request the app calls; it hands on to the support-compat class.
 */
package android.support.v13.app;

import android.app.Activity;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
