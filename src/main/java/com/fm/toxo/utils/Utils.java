/*
 * Small helpers for the device's ANDROID_ID, email checks and file extensions.
 */
package com.fm.toxo.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

public class Utils {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null: a missing id becomes an empty string.
        return id == null ? "" : id;
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The extension with its dot (".jpg"), or "" when the name has none. */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder, so "a.b/c" gives "" while "dir/x.jpg"
        // gives ".jpg".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot);
    }
}
