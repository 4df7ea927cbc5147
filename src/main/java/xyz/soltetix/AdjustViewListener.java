package xyz.soltetix;

import android.graphics.Bitmap;

import adjust.AdjustEditor;
import app.common.ImageCallback;

class AdjustViewListener implements ImageCallback {
    final PhotoEditFragment host;

    AdjustViewListener(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void onShowBottom() {
        // 0 is View.VISIBLE and 8 is View.GONE. These show and hide the bar together with the
        // adjust view.
        host.bottomBar.setVisibility(0);
    }

    @Override
    public void onImageAdjusted(Bitmap bitmap) {
        // The static source is set before the editor is launched.
        AdjustEditor.setSourceBitmap(bitmap);
        AdjustEditor.launch(host);
    }

    @Override
    public void onHideBottom() {
        host.bottomBar.setVisibility(8);
    }

    @Override
    public void onBitmapCommitted() {
        // Skipped while editorView is unbound.
        if (host.editorView != null) {
            host.editorView.setPhotoView(PhotoEditFragment.sourceBitmap);
        }
    }
}
