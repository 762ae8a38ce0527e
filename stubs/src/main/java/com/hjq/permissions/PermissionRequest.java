// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: only the members CarCheck calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android (ContextCompat.checkSelfPermission, then the activity's permission request) and reports its answer.
 */
final class PermissionRequest {
    private static int requestCount;

    private PermissionRequest() {
    }

    static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static void start(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            return;
        }
        // Every missing permission goes through the runtime request; the real library sends
        // special permissions, such as overlay or all-files access, to their own settings pages
        // instead.
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]),
                () -> report(activity, permissions, interceptor, callback));
    }

    private static void report(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
    }

    private static Intent settingsIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    }

    static void startPermissionActivity(Activity activity) {
        activity.startActivity(settingsIntent(activity));
    }

    /** Opens the app's settings page; on return tells whether the permissions are granted now. */
    static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        launch(activity, new ActivityResultContracts.StartActivityForResult(), settingsIntent(activity), () -> {
            if (XXPermissions.isGranted(activity, permissions.toArray(new String[0]))) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }

    /** Launches through the activity's result registry and runs the task once Android answers. */
    private static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input, Runnable onResult) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + requestCount++, contract, result -> {
            launcher.get(0).unregister();
            onResult.run();
        }));
        launcher.get(0).launch(input);
    }
}
