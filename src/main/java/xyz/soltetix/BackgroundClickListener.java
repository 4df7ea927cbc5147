/*
 * Applies the clicked background item's drawable resource to the host's collage view; a null item
 * leaves the background as it was.
 */
package xyz.soltetix;

class BackgroundClickListener implements OnItemClickListener {
    final PhotoCollageFragment host;

    BackgroundClickListener(PhotoCollageFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView toolbarView, Object item, int position) {
        BackgroundItem background = (BackgroundItem) item;
        if (background != null) {
            host.collageView.setBackgroundResource(background.getResId());
        }
    }
}
