/*
 * Update listener that, on every frame, scales the FilterMenuView's groupContainer width and
 * height by the animator's Float value and keeps it centred in its RelativeLayout parent.
 */
package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

public class ImageSizeAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int width;
    final int height;

    public ImageSizeAnimListener(FilterMenuView target, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.groupContainer.getLayoutParams();
        // Both sides use the same factor, so the aspect ratio holds up to truncation: 300 by 200
        // at 0.5 gives 150 by 100.
        params.width = (int) (width * (Float) animation.getAnimatedValue());
        params.height = (int) (height * (Float) animation.getAnimatedValue());
        // Adding the same rule on every frame changes nothing after the first time and keeps the
        // container centred while it resizes.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        target.groupContainer.setLayoutParams(params);
    }
}
