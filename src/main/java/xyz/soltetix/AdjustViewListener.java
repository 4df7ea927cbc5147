/*
 * Relays adjust-view events to PhotoEditFragment: it toggles the bottom bar, opens AdjustEditor on
 * an adjusted bitmap, and repaints the editor from the shared sourceBitmap once a bitmap is
 * committed.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.view.View;

import adjust.AdjustEditor;
import app.common.ImageCallback;

class AdjustViewListener implements ImageCallback {
    final PhotoEditFragment host;

    AdjustViewListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onShowBottom() {
        // These show and hide the bar together with the adjust view.
        host.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageAdjusted(Bitmap bitmap) {
        // The bitmap reaches AdjustEditor through its static setter, not through the launch call.
        AdjustEditor.setSourceBitmap(bitmap);
        AdjustEditor.launch(host);
    }

    @Override
    public void onHideBottom() {
        host.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapCommitted() {
        // editorView is null until onCreateView has run.
        if (host.editorView != null) {
            host.editorView.setPhotoView(PhotoEditFragment.sourceBitmap);
        }
    }
}
