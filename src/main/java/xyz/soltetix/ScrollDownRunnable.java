/*
 * Scrolls the picker's scroll view fully to its right edge with FOCUS_RIGHT.
 */
package xyz.soltetix;

import android.view.View;

import app.photo.ImagePickActivity;

public class ScrollDownRunnable implements Runnable {

    final ImagePickActivity activity;

    public ScrollDownRunnable(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImagePickActivity.getScrollView(activity).fullScroll(View.FOCUS_RIGHT);
    }
}
