package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

/**
 * Resizes the group container to the animated fraction of width and height.
 */
public class SizeAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int xWidth;
    final int xHeight;

    public SizeAnimListener(FilterMenuView target, int width, int height) {
        this.target = target;
        this.xWidth = width;
        this.xHeight = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) target.groupContainer.getLayoutParams();
        // Width 200 at 0.25 gives 50, truncated by the int cast.
        vp.width = (int) (xWidth * (Float) animation.getAnimatedValue());
        vp.height = (int) (xHeight * (Float) animation.getAnimatedValue());
        // Keeps the container centred as it resizes.
        vp.addRule(RelativeLayout.CENTER_IN_PARENT);
        target.groupContainer.setLayoutParams(vp);
    }

}
