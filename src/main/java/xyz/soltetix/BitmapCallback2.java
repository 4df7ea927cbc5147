/*
 * Callback contract that receives a single Bitmap once one is ready.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

public interface BitmapCallback2 {
    void onBitmapReady(Bitmap bitmap);
}
