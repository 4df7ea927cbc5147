/*
 * Sends each rotation angle of the crop image to CropActivity.setAngle and ignores the other
 * transform events.
 */
package xyz.soltetix;

import com.yalantis.ucrop.view.TransformImageView;

import editor.CropActivity;

/** Shows the picture's angle on the crop screen whenever it turns. */
public class RotateGestureListener implements TransformImageView.TransformImageListener {

    final CropActivity activity;

    public RotateGestureListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        // Called on every angle change, so the shown value follows the gesture continuously.
        CropActivity.setAngle(activity, currentAngle);
    }

    /**
     * Load, failure and scale events need nothing here, so these stay empty.
     */
    @Override
    public void onLoadComplete() { }

    @Override
    public void onLoadFailure(Exception e) { }

    @Override
    public void onScale(float currentScale) { }
}
