/*
 * A single-method callback; an implementer must handle a null bitmap.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

/**
 * Receives the decoded picture of a capture (null when the data could not be decoded).
 */
public interface PhotoCallback {
    void onPhotoTaken(Bitmap bitmap);
}
