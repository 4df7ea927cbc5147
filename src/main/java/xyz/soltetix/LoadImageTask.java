/*
 * Runnable that writes PhotoEditFragment's source bitmap to a cache file, saves that file through
 * ImageSaver, and loads it into the editor. If no file results, or any step throws, it posts a
 * runnable that dispatches EDITSAVEFINISH instead.
 */
package xyz.soltetix;

import java.io.File;

import app.editor.EditorView;

import app.camera.main.CameraApplication;

public class LoadImageTask implements Runnable {
    final EditorView editor;

    public LoadImageTask(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        try {
            File file = FileUtils.getCacheFile(PhotoEditFragment.sourceBitmap);
            if (file != null && file.exists()) {
                ImageSaver.save(CameraApplication.getInstance(), file);
                EditorView.loadImageFrom(editor, file);
            } else {
                // Posting through the adjust view moves the finish event onto the UI thread.
                EditorView.getAdjustView(editor).post(new SaveFinishRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path also ends with EDITSAVEFINISH, so listeners see the save finish
            // either way.
            EditorView.getAdjustView(editor).post(new SaveErrorRunnable(this));
        }
    }
}
