// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: only the members CarCheck calls.
package com.hjq.permissions;

/**
 * Told, on return from the app's settings page, whether the permissions are granted now.
 */
public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
