package xyz.soltetix;

class GraffitiStartListener implements GraffitiStartCallback {
    final PhotoEditFragment host;

    GraffitiStartListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onGraffitiStart() {
        // Repeated strokes show the bar only once, because of the editPending guard.
        host.showBottomBar();
    }
}
