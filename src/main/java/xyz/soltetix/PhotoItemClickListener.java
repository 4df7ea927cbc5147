package xyz.soltetix;

class PhotoItemClickListener implements OnItemClickListener {
    final PhotoCollageFragment host;

    PhotoItemClickListener(PhotoCollageFragment que) {
        host = que;
    }

    @Override
    public void onItemClick(ToolbarView toolbarView, Object obj, int i) {
        // An out-of-range position falls back to layout 0, so refreshCollage does not index past
        // tabItems.
        if (i >= host.tabItems.size()) {
            host.currentIndex = 0;
        } else {
            host.currentIndex = i;
        }
        host.refreshCollage();
    }
}
