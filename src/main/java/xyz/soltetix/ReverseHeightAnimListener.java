/*
 * Update listener with the same effect as HeightAnimListener: on every frame it sets the
 * FilterMenuView overlay's height to the stored height times the animator's Float value.
 */
package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

public class ReverseHeightAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int height;

    public ReverseHeightAnimListener(FilterMenuView target, int height) {
        this.target = target;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FilterMenuView.getOverlay(target).getLayoutParams();
        // Direction comes only from the animator's values: animating from 1 to 0 with height 400
        // goes from 400 down to 0.
        params.height = (int) (height * (Float) animation.getAnimatedValue());
        FilterMenuView.getOverlay(target).setLayoutParams(params);
    }

}
