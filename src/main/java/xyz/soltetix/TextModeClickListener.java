/*
 * Click handler that switches the editor into text mode; the clicked view itself is ignored.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class TextModeClickListener implements View.OnClickListener {
    final EditorView editor;

    public TextModeClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.setFunction(FunctionMode.MODE_FUNCTION_TEXT);
    }
}
