package xyz.soltetix;

import android.support.v4.app.ActivityCompat;

/**
 * An activity that gets the permission result itself on systems without runtime permissions.
 */
public interface LegacyPermissionAware extends ActivityCompat.OnRequestPermissionsResultCallback {
}
