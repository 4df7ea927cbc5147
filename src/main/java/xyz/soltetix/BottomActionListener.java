package xyz.soltetix;

import android.view.View;

/**
 * Down applies the pending edit. Up resets adjustments in edit mode; otherwise it clears overlays,
 * shows the editor and hides the bar.
 */
class BottomActionListener implements ViewTouchCallback {
    final PhotoEditFragment host;

    BottomActionListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onTouchDown(View view) {
        host.applyEdit();
        host.editPending = false;
    }

    @Override
    public void onTouchUp(View view) {
        if (host.functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            host.adjustView.resetAdjustments();
            host.editorView.setPhotoView(PhotoEditFragment.sourceBitmap);
        } else {
            host.editorView.clearLayers();
            if (host.editorView.getVisibility() == View.GONE) {
                host.editorView.setVisibility(View.VISIBLE);
            }
            host.editPending = false;
            host.bottomBar.setVisibility(View.GONE);
        }
    }
}
