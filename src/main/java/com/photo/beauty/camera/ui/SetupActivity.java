/*
 * A launcher screen that starts whatever activity class was last given to setLaunchTarget and then
 * finishes. The target is held statically, so it must be set before this screen is created.
 * Finishing right away keeps this screen off the back stack.
 */
package com.photo.beauty.camera.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher screen: opens the screen the application names, then closes.
 */
public class SetupActivity extends Activity {
    private static Class<?> launchTarget;

    public static void setLaunchTarget(Class<?> target) {
        launchTarget = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target is read at the moment the screen is created; a later setLaunchTarget only
        // affects later launches.
        startActivity(new Intent(this, launchTarget));
        finish();
    }
}
