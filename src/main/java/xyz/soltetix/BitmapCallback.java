/*
 * Takes a finished bitmap and stores it on the compose activity under a new timestamp file name.
 * It then saves the bitmap with the selected index, hides the progress dialog on the UI thread and
 * opens the preview.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

import app.preview.PreviewActivity;

import java.io.IOException;

import compose.photo.main.ComposeActivity;

public class BitmapCallback implements BitmapCallback2 {

    final ComposeActivity owner;

    public BitmapCallback(ComposeActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ComposeActivity.setResultBitmap(owner, bitmap);

        // The current time in milliseconds, written as decimal text, gives each save its own name.
        ComposeActivity.setFileName(owner, System.currentTimeMillis() + "");

        try {
            ImageExporter.save(owner, ComposeActivity.getFileName(owner), ComposeActivity.getResultBitmap(owner), owner.selectedIndex);
            owner.runOnUiThread(new UiFinishRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing was written, so there is no preview to open; the dialog still goes.
            owner.runOnUiThread(new UiFinishRunnable(this));
            return;
        }

        // Reached only after a successful save, and uses the same name the file was written under.
        PreviewActivity.launch(owner, ComposeActivity.getFileName(owner), 1);
    }
}
