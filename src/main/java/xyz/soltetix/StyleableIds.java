/*
 * layoutDimensionIndex indexes into layoutAttrs, the ActionBar attribute array, at its height
 * entry.
 */
package xyz.soltetix;

import android.support.v7.appcompat.R;

/** DeviceConfig's styleable, from appcompat's resources. */
class StyleableIds {
    static final int[] layoutAttrs = R.styleable.ActionBar;
    static final int layoutDimensionIndex = R.styleable.ActionBar_height;
}
