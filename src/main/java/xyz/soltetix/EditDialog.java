/*
 * Only narrows AlertDialog's constructor to the package, so that EditDialogBuilder can make the
 * dialog with a theme.
 */
package xyz.soltetix;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The editors' dialog: an AlertDialog whose content view the caller sets after show().
 * EditDialogBuilder makes it.
 */
public class EditDialog extends AlertDialog {

    EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
