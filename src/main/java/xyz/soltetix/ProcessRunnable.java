/*
 * Renders the compose view to a bitmap and saves it under a timestamp name with the selected
 * index. After a successful save it hides the progress dialog on the UI thread and opens the
 * preview. If writing fails, it only hides the dialog.
 */
package xyz.soltetix;

import java.io.IOException;

import compose.photo.main.ComposeActivity;

public class ProcessRunnable implements Runnable {

    final ComposeActivity owner;

    public ProcessRunnable(ComposeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        ComposeActivity.setResultBitmap(owner, ComposeActivity.renderBitmap(owner, ComposeActivity.getComposeView(owner)));

        try {
            ComposeActivity.setFileName(owner, System.currentTimeMillis() + "");

            ImageExporter.save(owner, ComposeActivity.getFileName(owner), ComposeActivity.getResultBitmap(owner), owner.selectedIndex);
            owner.runOnUiThread(new UiRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
            owner.runOnUiThread(ComposeActivity.getProgressDialog(owner)::hide);
        }
    }
}
