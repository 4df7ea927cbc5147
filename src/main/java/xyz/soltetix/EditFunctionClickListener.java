/*
 * Click handler that logs the analytics event "-4" and then switches the editor view into
 * MODE_FUNCTION_EDIT.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class EditFunctionClickListener implements View.OnClickListener {

    final EditorView editorView;

    public EditFunctionClickListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("-4");
        editorView.setFunction(FunctionMode.MODE_FUNCTION_EDIT);
    }
}
