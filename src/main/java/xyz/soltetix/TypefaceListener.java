/*
 * Typeface callback that hides the text panel and, for a non-null item, applies the item's name as
 * the text sticker's typeface and shows the bottom menu. The overlay panel is hidden in every
 * case.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class TypefaceListener implements TypefaceCallback {
    final EditorView editorView;

    public TypefaceListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onTypefaceSelected(Device2 item, int position) {
        EditorView.getTextPanel(editorView).hide();
        if (item != null) {
            EditorView.getPhotoView(editorView).setTextStickerTypeface(item.getName());
            EditorView.showBottomMenuOf(editorView);
        }
        EditorView.getOverlayPanel(editorView).hide();
    }
}
