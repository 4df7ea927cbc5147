/*
 * Links the crop screen's rotation wheel to its image view. A drag start stops any running
 * animation, each scroll step rotates the picture by the dragged distance, and the release fits
 * the picture back inside the crop frame.
 */
package xyz.soltetix;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import editor.CropActivity;

/** Turns the picture as the rotation wheel is dragged, and fits it to the frame at the end. */
public class CropGestureListener implements HorizontalProgressWheelView.ScrollingListener {

    /** Wheel pixels per degree. */
    private static final float PIXELS_PER_DEGREE = 42f;

    final CropActivity activity;

    public CropGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        CropActivity.getCropImageView(activity).cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // An 84-pixel step turns the picture by 2 degrees.
        CropActivity.getCropImageView(activity).postRotate(delta / PIXELS_PER_DEGREE);
    }

    @Override
    public void onScrollEnd() {
        CropActivity.getCropImageView(activity).setImageToWrapCropBounds();
    }
}
