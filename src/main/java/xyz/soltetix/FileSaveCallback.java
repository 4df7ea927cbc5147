/*
 * Callback that ignores the saved File and only tells the editor the save has finished, by
 * dispatching EDITSAVEFINISH.
 */
package xyz.soltetix;

import java.io.File;

import app.editor.EditorView;

public class FileSaveCallback implements Callback<File> {
    final EditorView editor;

    public FileSaveCallback(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(File result) {
        editor.dispatchEvent(EditEvent.EDITSAVEFINISH);
    }
}
