/*
 * Rebound spring listener that drives the focus ring's scale. On each update it resizes the ring
 * to the spring value times the ring size and rebuilds its path. Once the spring sits at its end
 * value, it schedules the ring to hide instead.
 */
package xyz.soltetix;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

import app.focus.SpringFocusView;

public class SpringScaleListener extends SimpleSpringListener {
    final SpringFocusView view;
    final int fromValue;
    final int toValue;

    public SpringScaleListener(SpringFocusView view, int fromValue, int toValue) {
        this.view = view;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        super.onSpringUpdate(spring);
        double value = spring.getCurrentValue();
        // the spring has reached its end scale (1.2f)
        if (1.2000000476837158 == value) {
            // The hide runs 600 ms later on the view's thread, so the full-size ring stays on
            // screen briefly.
            view.postDelayed(SpringFocusView.getHideRunnable(view), 600L);
        } else {
            // Example: a value of 0.5 with a ring size of 100 gives 50; the int cast truncates
            // toward zero.
            SpringFocusView.setCurrentSize(view, (int) (value * SpringFocusView.getRingSize(view)));
            SpringFocusView.setPath(view, SpringFocusView.createRingPath(view, fromValue, toValue));
            view.invalidate();
        }
    }

}
