/*
 * Touch listener that forwards ACTION_DOWN to the BottomMenu's callback when one is set. It
 * returns true for every event, so the view's own touch and click handling never run.
 */
package xyz.soltetix;

import android.view.MotionEvent;
import android.view.View;

import menu.BottomMenu;

// Fires once a touch, when it goes down.
public class ViewTouchDownListener implements View.OnTouchListener {
    final BottomMenu target;

    public ViewTouchDownListener(BottomMenu target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (target.callback != null && event.getActionMasked() == MotionEvent.ACTION_DOWN)
            target.callback.onTouchDown(v);
        return true;
    }
}
