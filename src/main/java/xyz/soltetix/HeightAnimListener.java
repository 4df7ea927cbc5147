/*
 * Update listener that, on every frame, sets the FilterMenuView overlay's height to the stored
 * height times the animator's current value and writes the params back.
 */
package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

public class HeightAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int height;

    public HeightAnimListener(FilterMenuView target, int height) {
        this.target = target;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FilterMenuView.getOverlay(target).getLayoutParams();
        // The animated value must be a Float and the parent a RelativeLayout, or a cast fails;
        // height 400 at 0.25 gives 100, with any fraction truncated.
        params.height = (int) (height * (Float) animation.getAnimatedValue());
        FilterMenuView.getOverlay(target).setLayoutParams(params);
    }

}
