/*
 * Stacks the crop image view and the crop overlay in one frame, with the overlay on top, and links
 * them both ways. When the image's aspect ratio changes, the overlay's target ratio is updated.
 * When the overlay's frame moves, the image's crop rect is updated. Callers reach both through the
 * getters to load a picture, rotate it, or read the crop.
 */
package crop.view.layout;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;

import crop.image.gesture.GestureCropImageView;
import crop.widget.overlay.view.OverlayView;

/**
 * The picture under its crop frame: the frame follows the picture's target ratio, and the
 * picture's crop rect follows the frame.
 */
public class CropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The overlay is added second so it is drawn over the picture and gets touches first.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                // This keeps GestureCropImageView's copy of the frame current, which getBitmap
                // relies on.
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
