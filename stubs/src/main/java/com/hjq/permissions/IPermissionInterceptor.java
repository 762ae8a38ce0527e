// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: only the members CarCheck calls.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a permission request that the app may take over (e.g. explain first why it asks):
 * launch starts the request; granted and denied hand Android's answer to the callback.
 */
public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionRequest.start(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean allGranted, OnPermissionCallback callback) {
        callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean doNotAskAgain, OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
