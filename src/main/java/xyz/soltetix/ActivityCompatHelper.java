/*
 * Version-gated wrappers around Activity calls. On API 16 and up the finish and start helpers use
 * the overloads that take an options Bundle, or finishAffinity; below that they fall back to the
 * older calls and drop the Bundle. Permission requests go to the system only on API 23 and up.
 * Below that, only an activity implementing LegacyPermissionAware gets a PermissionRunnable posted
 * to the main looper, and any other activity gets nothing.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

public class ActivityCompatHelper extends ContextCompat {

    /**
     * On API 16 and up, finishAffinity also finishes the activities below this one in the task
     * that share its affinity; older devices finish only this activity.
     */
    public static void finishTask(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }

    /**
     * The options Bundle is ignored below API 16, so callers must not depend on it there.
     */
    public static void startActivityCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Either branch may throw SendIntentException, and it is passed on to the caller.
     */
    public static void startIntentSenderCompat(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } else {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        }

    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A PermissionAware activity is told the request code before the system request is
            // made.
            if (activity instanceof PermissionAware) {
                ((PermissionAware) activity).onPermissionRequest(requestCode);
            }

            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof LegacyPermissionAware) {
            (new Handler(Looper.getMainLooper())).post(
                    new PermissionRunnable(permissions, activity, requestCode)
            );
        }

    }

    /**
     * The version check comes first, so the Activity method is not called below API 23, where it
     * does not exist; those devices get false.
     */
    public static boolean shouldShowRationaleCompat(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission);
    }
}
