/*
 * Receives a filtered bitmap, then swaps it into the editor on the photo view's thread.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.view.View;

// The filtered picture becomes the fragment editor's picture.
class FilterResultCallback implements BitmapListener, Runnable {
    final PhotoEditFragment host;
    Bitmap bitmap;

    FilterResultCallback(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // Kept in a field that run reads, so a second result that arrives before run executes
        // replaces the first for both runs.
        this.bitmap = bitmap;
        host.photoView.post(this);
    }

    @Override
    public void run() {
        PhotoEditFragment.setOriginalBitmap(bitmap);
        host.editorView.setPhotoView(bitmap);
        host.editorView.setVisibility(View.VISIBLE);
    }
}
