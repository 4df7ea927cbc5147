package xyz.soltetix;

class GraffitiEditListener implements FlagCallback {
    final PhotoEditFragment host;

    GraffitiEditListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFlagsChanged(boolean vert, boolean horiz, boolean alpha) {
        host.graffitiView.setIconsClickable(vert, horiz, alpha);
    }
}
