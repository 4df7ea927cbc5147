/*
 * On click, dismisses the host fragment's dialog first and then dispatches BACKTOHOME to the host.
 */
package xyz.soltetix;

import android.view.View;

class SecondDialogButtonListener implements View.OnClickListener {
    final PhotoEditFragment host;

    SecondDialogButtonListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // host.dialog must be set before the button can be clicked.
        host.dialog.dismiss();
        host.dispatchEvent(EditEvent.BACKTOHOME);
    }
}
