/*
 * Single-method callback handed a Bitmap when one is ready.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
