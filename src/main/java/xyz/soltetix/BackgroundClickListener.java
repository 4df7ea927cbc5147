package xyz.soltetix;

class BackgroundClickListener implements OnItemClickListener {
    final PhotoCollageFragment host;

    BackgroundClickListener(PhotoCollageFragment que) {
        host = que;
    }

    @Override
    public void onItemClick(ToolbarView toolbarView, Object obj, int i) {
        // A null item is ignored. Any other object type fails the cast.
        BackgroundItem background = (BackgroundItem) obj;
        if (background != null) {
            host.collageView.setBackgroundResource(background.getResId());
        }
    }
}
