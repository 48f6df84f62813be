/*
 * Asks for several runtime permissions at once. The outcome comes back in the activity's
 * onRequestPermissionsResult under the given request code.
 */
package com.fm.toxo.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
