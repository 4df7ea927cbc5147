/*
 * Sets the brush size to the chosen item's position value; a null item is ignored and pos is
 * unused.
 */
package xyz.soltetix;

class GraffitiItemClickListener implements ItemSelectCallback {
    final PhotoEditFragment host;

    GraffitiItemClickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(PageItem item, int pos) {
        if (item != null) {
            host.editorView.setBrushSize(item.getPosition());
        }
    }
}
