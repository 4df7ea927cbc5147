/*
 * Builds the result array that a permission request would deliver, using checkPermission for this
 * package, and calls the activity's result method directly. The activity must implement
 * LegacyPermissionAware, or the cast throws a ClassCastException.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Hands a LegacyPermissionAware activity the result of a permission request: each permission is
 * granted or denied as the system already holds it.
 */
public class PermissionRunnable implements Runnable {
    final String[] permissions;
    final Activity activity;
    final int requestCode;

    public PermissionRunnable(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // One result per permission, in the same order. An empty request still gets a callback
        // with an empty array.
        int[] results = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, depending on whether the
            // package holds that permission now.
            results[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((LegacyPermissionAware) activity).onRequestPermissionsResult(requestCode, permissions, results);
    }
}
