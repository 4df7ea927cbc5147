/*
 * Holds static animation helpers; rotate starts its animator and returns at once, without waiting
 * for the turn to finish.
 */
package xyz.common;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {
    /**
     * Turns the view from one angle to another (degrees) over the given milliseconds, and leaves
     * it at the end angle.
     */
    public static void rotate(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
