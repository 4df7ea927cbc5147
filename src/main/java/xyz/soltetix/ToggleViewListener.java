/*
 * Touch callback that cancels the current edit when a view is pressed, and refreshes the editor's
 * mode when the view is released.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class ToggleViewListener implements ViewTouchCallback {
    final EditorView editor;

    public ToggleViewListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onTouchDown(View view) {
        editor.cancelEdit();
    }

    @Override
    public void onTouchUp(View view) {
        EditorView.refreshMode(editor);
    }
}
