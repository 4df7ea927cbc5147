/*
 * Callbacks for the paint tool row's buttons, one method per button.
 */
package xyz.soltetix;

/** The paint tool row's five actions. */
public interface EditActionCallback {

    void onUndo();

    void onRedo();

    void onClearAll();

    void onCancel();

    void onConfirm();
}
