package xyz.soltetix;

import java.io.IOException;

import app.editor.EditorView;

public class SaveImageTask implements Runnable {
    final EditorView editor;

    public SaveImageTask(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        try {
            // The current time in milliseconds serves as the file name.
            String name = System.currentTimeMillis() + "";
            ImageExporter.exportImage(EditorView.getAppContext(editor), name,
                    PhotoEditFragment.sourceBitmap, editor.maxSize);
            // Preview opens only after export succeeds; on an IOException the error is logged and
            // only the save's end (EDITSAVEFINISH) is sent.
            editor.post(new SaveDoneRunnable(this, name));
        } catch (IOException e) {
            e.printStackTrace();
            editor.post(() -> editor.dispatchEvent(EditEvent.EDITSAVEFINISH));
        }
    }
}
