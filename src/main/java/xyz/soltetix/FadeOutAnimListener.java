/*
 * Animator listener that clears the FilterMenuView's pending-refresh flag when its animation ends;
 * start, cancel and repeat do nothing.
 */
package xyz.soltetix;

import android.animation.Animator;

import camera.ui.filter.menu.FilterMenuView;

public class FadeOutAnimListener implements Animator.AnimatorListener {

    final FilterMenuView target;

    public FadeOutAnimListener(FilterMenuView target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the flag is cleared in that case
        // too.
        FilterMenuView.setPendingRefresh(target, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }

}
