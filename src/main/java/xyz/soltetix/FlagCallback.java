/*
 * Single-method listener notified whenever the undo, redo or clear availability changes.
 */
package xyz.soltetix;

// PhotoView's paint state: whether redo, undo and clear have anything to act on.
public interface FlagCallback {
    void onFlagsChanged(boolean canRedo, boolean canUndo, boolean canClear);
}
