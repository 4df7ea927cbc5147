package xyz.soltetix;

class StickerStateListener implements Action {
    final PhotoEditFragment host;

    StickerStateListener(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void execute() {
        // Repeated calls are no-ops until needsRefresh is cleared.
        host.showBottomBar();
    }
}
