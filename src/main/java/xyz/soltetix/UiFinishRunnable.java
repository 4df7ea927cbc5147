/*
 * Hides the compose activity's progress dialog; BitmapCallback posts it to the UI thread after
 * each save attempt.
 */
package xyz.soltetix;

import compose.photo.main.ComposeActivity;

class UiFinishRunnable implements Runnable {

    final BitmapCallback outer;

    UiFinishRunnable(BitmapCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ComposeActivity.getProgressDialog(outer.owner).hide();
    }

}
