/*
 * Runs on the UI thread after BitmapCallback3 posts it. It stores the bitmap as the editor's
 * static bitmap, shows it in the photo view, and makes that view visible if it was GONE.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.view.View;

import app.editor.EditorView;

class BitmapPostRunnable implements Runnable {
    final BitmapCallback3 owner;
    final Bitmap bitmap;

    BitmapPostRunnable(BitmapCallback3 owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        EditorView.setStaticBitmap(bitmap);
        EditorView.getPhotoView(owner.editor).setPhotoView(bitmap);
        // Only GONE is switched to VISIBLE; an INVISIBLE photo view stays hidden.
        if (EditorView.getPhotoView(owner.editor).getVisibility() == View.GONE) {
            EditorView.getPhotoView(owner.editor).setVisibility(View.VISIBLE);
        }
    }
}
