// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: only the members CarCheck calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks Android for permissions: with(context).permission(...).interceptor(...).request(callback).
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // The context is cast straight to Activity, so a ContextWrapper around an activity throws
        // ClassCastException here; the real library unwraps such a context to find its activity.
        interceptor.launchPermissionRequest((Activity) context, permissions, callback);
    }

    /** Whether Android has granted every one of the permissions. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionRequest.isGranted(context, permission)) return false;
        }
        return true;
    }

    /** Opens the app's settings page. */
    public static void startPermissionActivity(Context context) {
        PermissionRequest.startPermissionActivity((Activity) context);
    }

    public static void startPermissionActivity(Context context, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionRequest.startPermissionActivity((Activity) context, permissions, callback);
    }

    public static void startPermissionActivity(Context context, String permission, OnPermissionPageCallback callback) {
        startPermissionActivity(context, Arrays.asList(permission), callback);
    }
}
