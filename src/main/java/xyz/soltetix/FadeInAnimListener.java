/*
 * Animator listener for a FilterMenuView that acts only when its animation ends. It sets the
 * pending-refresh flag, makes the given view visible and refreshes the menu's icons.
 */
package xyz.soltetix;

import android.animation.Animator;
import android.view.View;

import camera.ui.filter.menu.FilterMenuView;

public class FadeInAnimListener implements Animator.AnimatorListener {

    final FilterMenuView target;
    final View view;

    public FadeInAnimListener(FilterMenuView target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set to true here; FadeOutAnimListener clears it again when its own animation ends.
        FilterMenuView.setPendingRefresh(target, true);
        view.setVisibility(View.VISIBLE);
        target.updateIcons();
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }

}
