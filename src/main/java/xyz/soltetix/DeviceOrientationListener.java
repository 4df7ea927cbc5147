/*
 * Stores the last known turn from the sensor callback. It starts at 0, and an unknown reading
 * keeps the old value.
 */
package xyz.soltetix;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Keeps the device's turn, rounded to 0, 90, 180 or 270, for the capture to read.
 */
public class DeviceOrientationListener extends OrientationEventListener {
    final EditorFragment fragment;
    private int orientation;

    public DeviceOrientationListener(EditorFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees != ORIENTATION_UNKNOWN) {
            // Rounds to the nearest quarter turn: 44 gives 0, 46 gives 90, and 350 gives 360,
            // which wraps to 0.
            orientation = ((degrees + 45) / 90 * 90) % 360;
        }
    }

    public int getOrientation() {
        return orientation;
    }
}
