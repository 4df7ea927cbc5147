/*
 * Selects the clicked layout, falling back to layout 0 for a position beyond tabItems, and
 * rebuilds the collage with it.
 */
package xyz.soltetix;

class PhotoItemClickListener implements OnItemClickListener {
    final PhotoCollageFragment host;

    PhotoItemClickListener(PhotoCollageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView view, Object item, int position) {
        if (position >= host.tabItems.size()) {
            host.currentIndex = 0;
        } else {
            host.currentIndex = position;
        }
        host.refreshCollage();
    }
}
