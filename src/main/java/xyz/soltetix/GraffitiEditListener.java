/*
 * Forwards the editor's redo, undo and clear availability to the paint menu, so its icons enable
 * or dim.
 */
package xyz.soltetix;

class GraffitiEditListener implements FlagCallback {
    final PhotoEditFragment host;

    GraffitiEditListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFlagsChanged(boolean canRedo, boolean canUndo, boolean canClear) {
        host.graffitiView.setIconsClickable(canRedo, canUndo, canClear);
    }
}
