/*
 * Handles three text options. Font logs an event and shows the overlay panel. Colour logs an event
 * and shows the text panel. Add-text places an empty new text sticker on the photo view.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class TextOptionListener implements TextOptionCallback {

    final EditorView editorView;

    public TextOptionListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onFontClick() {
        EventTracker2.get().log("editor_text_font", "");
        EditorView.getOverlayPanel(editorView).show();
    }

    @Override
    public void onColorClick() {
        EventTracker2.get().log("editor_text_color", "");
        EditorView.getTextPanel(editorView).show();
    }

    @Override
    public void onAddText() {
        // Adds an empty string directly, so the resource text that TextInputListener3 substitutes
        // is not used here.
        EditorView.getPhotoView(editorView).addText("", true);
    }
}
