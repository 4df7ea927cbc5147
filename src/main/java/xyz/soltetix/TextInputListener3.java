/*
 * Text-input callback that adds the entered text to the photo view, passing on isNew, and then
 * hides and resets the colour panel.
 */
package xyz.soltetix;

import android.text.TextUtils;

import app.editor.EditorView;

public class TextInputListener3 implements TextInputCallback {
    final EditorView editorView;

    public TextInputListener3(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onTextInput(String text, boolean isNew) {
        // Empty or null input is replaced by a string resource, so a sticker is still added with
        // that resource's text.
        if (TextUtils.isEmpty(text)) {
            text = EditorView.getAppContext(editorView).getString(com.photo.studio.main.R.string.ee);
        }
        EditorView.getPhotoView(editorView).addText(text, isNew);
        EditorView.getColorPanel(editorView).hide();
        EditorView.getColorPanel(editorView).reset();
    }
}
