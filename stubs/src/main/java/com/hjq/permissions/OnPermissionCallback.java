// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: only the members CarCheck calls.
package com.hjq.permissions;

import java.util.List;

/**
 * Told which permissions Android granted (all: every one asked for) and which it denied
 * (never: the user chose not to be asked again).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
