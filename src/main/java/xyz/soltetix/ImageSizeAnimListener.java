package xyz.soltetix;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import camera.ui.filter.menu.FilterMenuView;

/**
 * Scales the group container by the animated fraction and keeps it centred.
 */
public class ImageSizeAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterMenuView target;
    final int xWidth;
    final int xHeight;

    public ImageSizeAnimListener(FilterMenuView target, int width, int height) {
        this.target = target;
        this.xWidth = width;
        this.xHeight = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) target.groupContainer.getLayoutParams();
        // The animator must produce Float values. Width 300 at 0.5 gives 150, truncated by the int
        // cast.
        vp.width = (int) (xWidth * (Float) animation.getAnimatedValue());
        vp.height = (int) (xHeight * (Float) animation.getAnimatedValue());
        // Re-added every frame so the container stays centred as its size changes.
        vp.addRule(RelativeLayout.CENTER_IN_PARENT);
        target.groupContainer.setLayoutParams(vp);
    }
}
