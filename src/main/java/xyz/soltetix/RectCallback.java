/*
 * Single-method interface taking the tapped slot's Rect, its photo url and a rotation flag
 * together.
 */
package xyz.soltetix;

import android.graphics.Rect;

/**
 * Told that a poster slot was tapped: its bounds in the poster and its photo.
 */
public interface RectCallback {
    void onRectSelected(Rect rect, String url, boolean isClockwise);
}
