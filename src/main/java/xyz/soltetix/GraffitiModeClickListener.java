/*
 * Click handler that switches the editor into graffiti mode; the clicked view itself is ignored.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class GraffitiModeClickListener implements View.OnClickListener {
    final EditorView editor;

    public GraffitiModeClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.setFunction(FunctionMode.MODE_FUNCTION_GRAFFITI);
    }
}
