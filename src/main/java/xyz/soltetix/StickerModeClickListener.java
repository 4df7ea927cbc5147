/*
 * Click handler that switches the editor into sticker mode; the clicked view itself is ignored.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class StickerModeClickListener implements View.OnClickListener {
    final EditorView editor;

    public StickerModeClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.setFunction(FunctionMode.MODE_FUNCTION_STICKER);
    }
}
