/*
 * Click handler that logs an analytics event first and then switches the editor into filter mode.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class FilterModeClickListener implements View.OnClickListener {
    final EditorView editor;

    public FilterModeClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Analytics.log("0");
        editor.setFunction(FunctionMode.MODE_FUNCTION_FILTER);
    }
}
