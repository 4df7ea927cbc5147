/*
 * Item-select callback that sets the photo view's brush size from the selected item's position; a
 * null item is ignored and pos is unused.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class FontSizeListener implements ItemSelectCallback {
    final EditorView editorView;

    public FontSizeListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onItemSelected(PageItem item, int pos) {
        if (item != null) {
            EditorView.getPhotoView(editorView).setBrushSize(item.getPosition());
        }
    }
}
