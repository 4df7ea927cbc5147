/*
 * Applies entered text to the editor's photo view and restores the bottom menu. Both steps are
 * skipped when the photo view is null.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class TextInputListener4 implements TextCallback {
    final EditorView editor;

    public TextInputListener4(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onTextChanged(String text) {
        if (EditorView.getPhotoView(editor) != null) {
            EditorView.showBottomMenuOf(editor);
            EditorView.getPhotoView(editor).setText(text);
        }
    }
}
