package xyz.soltetix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fires on every touch event, since the action isn't checked.
 */
public class ViewTouchUpListener implements View.OnTouchListener {

    final MenuPanel.BottomMenu target;

    public ViewTouchUpListener(MenuPanel.BottomMenu target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (target.callback != null) {
            target.callback.onTouchUp(v);
        }
        // Consuming the event keeps the later events in the gesture coming to this listener.
        return true;
    }
}
