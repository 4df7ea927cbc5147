package xyz.soltetix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fires on every touch event, since the action isn't checked.
 */
public class ViewTouchDownListener implements View.OnTouchListener {
    final MenuPanel.BottomMenu target;

    public ViewTouchDownListener(MenuPanel.BottomMenu target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (target.callback != null)
            target.callback.onTouchDown(v);
        // Consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
