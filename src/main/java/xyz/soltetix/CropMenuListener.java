/*
 * Handles the four adjust-menu icons of an ImageAdjustView. Every handler logs an event and hides
 * all controls. Crop and rotate also hide the bottom panel. Contrast and brightness show it, open
 * their own panel and reset its bar to 127. Crop hands the view's result bitmap to the adjust
 * listener when one is set.
 */
package xyz.soltetix;

import android.view.View;

import editor.adjust.ui.view.ImageAdjustView;

public class CropMenuListener implements OnAdjustIconClickListener {

    final ImageAdjustView target;

    public CropMenuListener(ImageAdjustView target) {
        this.target = target;
    }

    @Override
    public void onCrop() {
        ImageAdjustView.setBottomPanelVisible(target, false);
        ImageAdjustView.hideAllControls(target);
        EventTracker2.get().log("editor_adjust_crop", "");
        // With no adjust listener, crop only hides the panel and controls, and getResultBitmap is
        // not called.
        if (ImageAdjustView.getAdjustListener(target) != null) {
            ImageAdjustView.getAdjustListener(target).onImageAdjusted(ImageAdjustView.getResultBitmap(target));
        }
    }

    @Override
    public void onContrast() {
        EventTracker2.get().log("editor_adjust_contrast", "");
        ImageAdjustView.hideAllControls(target);
        ImageAdjustView.setBottomPanelVisible(target, true);
        ImageAdjustView.getBottomPanel(target).setVisibility(View.VISIBLE);
        // The label is written after setProgress, so it reads 50% even if the bar's seek listener
        // has already written 49% for 127.
        ImageAdjustView.getSaturationBar(target).setProgress(127);
        ImageAdjustView.getTitleText(target).setText("50%");
    }

    @Override
    public void onRotate() {
        EventTracker2.get().log("editor_adjust_rotate", "");
        ImageAdjustView.setBottomPanelVisible(target, false);
        ImageAdjustView.hideAllControls(target);
        // Rotation is applied at once; no panel opens and the adjust listener is not told.
        ImageAdjustView.rotateImage(target);
    }

    @Override
    public void onBrightness() {
        EventTracker2.get().log("editor_adjust_bright", "");
        ImageAdjustView.hideAllControls(target);
        ImageAdjustView.setBottomPanelVisible(target, true);
        ImageAdjustView.getSeekPanel(target).setVisibility(View.VISIBLE);
        // Same order as contrast: bar at 127 first, then the fixed 50% label.
        ImageAdjustView.getBrightnessBar(target).setProgress(127);
        ImageAdjustView.getValueText(target).setText("50%");
    }
}
