// Stand-in for the XXPermissions SDK (not served by Maven Central): only the members the app calls.
package com.hjq.permissions;

import java.util.List;

/**
 * The user's answer to a permission request.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
