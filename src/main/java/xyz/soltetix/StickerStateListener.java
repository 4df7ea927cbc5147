package xyz.soltetix;

class StickerStateListener implements Action {
    final PhotoEditFragment host;

    StickerStateListener(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void execute() {
        // Repeated calls are no-ops until editPending is cleared.
        host.showBottomBar();
    }
}
