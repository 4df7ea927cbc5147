/*
 * Action that brings back the editor's bottom menu when it is executed.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class DismissListener implements Action {
    final EditorView editor;

    public DismissListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void execute() {
        EditorView.showBottomMenuOf(editor);
    }
}
