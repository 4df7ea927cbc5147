/*
 * Closes the host fragment's current dialog when its first button is clicked.
 */
package xyz.soltetix;

import android.view.View;

class FirstDialogButtonListener implements View.OnClickListener {
    final PhotoEditFragment host;

    FirstDialogButtonListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
    }
}
