/*
 * Hands a delivered bitmap to the editor by posting a BitmapPostRunnable on the editor's GL view,
 * so the photo update runs on the UI thread.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

import app.editor.EditorView;

public class BitmapCallback3 implements BitmapListener {
    final EditorView editor;

    public BitmapCallback3(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        EditorView.getGlView(editor).post(new BitmapPostRunnable(this, bitmap));
    }
}
