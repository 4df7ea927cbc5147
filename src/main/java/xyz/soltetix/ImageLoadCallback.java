/*
 * Editor-side handler for image-adjust events. It shows the bottom menu on request, hands an
 * adjusted bitmap to the crop dialog, and after a commit refreshes the photo view from
 * PhotoEditFragment's source bitmap.
 */
package xyz.soltetix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import crop.CropDialog;
import app.common.ImageCallback;

import app.editor.EditorView;

public class ImageLoadCallback implements ImageCallback {
    final EditorView editor;

    public ImageLoadCallback(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onShowBottom() {
        editor.bottomMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageAdjusted(Bitmap bitmap) {
        CropDialog.setSourceBitmap(bitmap);
        // Opening the crop dialog needs an Activity; with any other context the bitmap is still
        // stored but no dialog opens.
        if (editor.getContext() instanceof Activity) {
            CropDialog.launch((Activity) editor.getContext());
        }
    }

    /**
     * Takes no action, so the bottom menu keeps its current visibility.
     */
    @Override
    public void onHideBottom() {
    }

    @Override
    public void onBitmapCommitted() {
        // Skips the refresh when the editor's photo view is null.
        if (EditorView.getPhotoView(editor) != null) {
            EditorView.getPhotoView(editor).setPhotoView(PhotoEditFragment.sourceBitmap);
        }
    }
}
