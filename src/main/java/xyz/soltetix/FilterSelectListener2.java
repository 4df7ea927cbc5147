/*
 * Applies a chosen filter to the editor. It shows or hides the plain photo view, makes sure the GL
 * view is shown, records the item's image path, and installs a filter built from the item's type.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class FilterSelectListener2 implements FilterSelectCallback {
    final EditorView editor;

    public FilterSelectListener2(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onFilterSelected(FilterItem item) {
        // A path of exactly "None" keeps the photo view visible and any other path hides it;
        // item.path must not be null.
        int visibility = item.path.equals("None") ? View.VISIBLE : View.GONE;
        EditorView.showBottomMenuOf(editor);
        EditorView.getPhotoView(editor).setVisibility(visibility);
        if (EditorView.getGlView(editor).getVisibility() != View.VISIBLE) {
            editor.showGlView();
            // The layout request follows showGlView so the newly shown view is measured again.
            EditorView.getGlView(editor).requestLayout();
        }
        EventTracker2.getInstance().track("collage_simple_background", "");
        EditorView.setImagePath(editor, item.path);
        EditorView.getGlView(editor).setFilter(FilterFactory.createFilter(item.type));
    }
}
