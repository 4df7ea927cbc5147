/*
 * Update listener with the same effect as ImageSizeAnimListener: on every frame it scales
 * groupContainer's width and height by the animator's Float value and keeps it centred.
 */
package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

public class SizeAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int width;
    final int height;

    public SizeAnimListener(FilterMenuView target, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.groupContainer.getLayoutParams();
        // One factor serves both sides: 300 by 200 at 0.5 becomes 150 by 100, truncated.
        params.width = (int) (width * (Float) animation.getAnimatedValue());
        params.height = (int) (height * (Float) animation.getAnimatedValue());
        // Adding the same rule again changes nothing and keeps the container centred while it
        // resizes.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        target.groupContainer.setLayoutParams(params);
    }

}
