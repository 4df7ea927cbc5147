/*
 * UI-thread step after an image export: opens the preview screen for the exported name, then
 * reports the end of the save to the editor.
 */
package xyz.soltetix;

import android.app.Activity;

import app.preview.PreviewActivity;

class SaveDoneRunnable implements Runnable {
    final SaveImageTask owner;
    final String path;

    SaveDoneRunnable(SaveImageTask owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        // The editor's context must be an Activity, or this cast throws ClassCastException.
        PreviewActivity.launch((Activity) owner.editor.getContext(), path, 0);
        owner.editor.dispatchEvent(EditEvent.EDITSVAEFINISH);
    }
}
