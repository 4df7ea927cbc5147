/*
 * Callback interface for a touch-down event and for changes to a tracked rectangle.
 */
package xyz.soltetix;

import android.graphics.Rect;

public interface TouchRectCallback {
    void onRectChanged(Rect rect);
    void onTouchDown();
}
