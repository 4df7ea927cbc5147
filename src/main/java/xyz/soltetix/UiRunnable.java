/*
 * Runs on the UI thread after ProcessRunnable saves: it hides the progress dialog, then opens the
 * preview for the saved file name.
 */
package xyz.soltetix;

import app.preview.PreviewActivity;

import compose.photo.main.ComposeActivity;

class UiRunnable implements Runnable {

    final ProcessRunnable outer;

    UiRunnable(ProcessRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ComposeActivity.getProgressDialog(outer.owner).hide();
        PreviewActivity.launch(outer.owner, ComposeActivity.getFileName(outer.owner), 1);
    }

}
