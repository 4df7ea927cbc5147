/*
 * On click, dismisses the ResultDialog first and then calls its listener's onConfirm, if a
 * listener is set.
 */
package xyz.soltetix;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final ResultDialog dialog;

    DialogCloseListener(ResultDialog target) {
        dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
