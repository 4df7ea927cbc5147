/*
 * Receives the user's answer to a confirm dialog: one call for yes and one for no.
 */
package xyz.soltetix;

/** The two outcomes of a confirm dialog. */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
