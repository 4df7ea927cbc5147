/*
 * A callback for views that report each newly set drawable.
 */
package xyz.soltetix;

import android.graphics.drawable.Drawable;

/**
 * Told each time a DrawableSetImageView gets a new drawable.
 */
public interface DrawableSetListener {
    void onDrawableSet(Drawable drawable);
}
