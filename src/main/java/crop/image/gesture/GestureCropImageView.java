/*
 * Extends uCrop's gesture crop view with a rotation by a given angle and a synchronous crop.
 * setCropRect keeps a copy of the frame with the padding subtracted from each edge. getBitmap then
 * draws the loaded picture, through the current image matrix, into a bitmap sized to that frame at
 * the picture's own scale.
 */
package crop.image.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * uCrop's gesture crop view (pinch, drag, keeps the picture over the frame), with a fixed-angle
 * rotate and a synchronous crop of the framed region.
 */
public class GestureCropImageView extends com.yalantis.ucrop.view.GestureCropImageView {

    /**
     * Written only by setCropRect; it is empty until the overlay first reports a frame.
     */
    private final RectF cropRect = new RectF();

    public GestureCropImageView(Context context) {
        super(context);
    }

    @Override
    public void setCropRect(RectF rect) {
        super.setCropRect(rect);
        cropRect.set(rect.left - getPaddingLeft(), rect.top - getPaddingTop(),
                rect.right - getPaddingRight(), rect.bottom - getPaddingBottom());
    }

    public void rotateByAngle(int angle) {
        postRotate(angle);
        // After the turn, the picture is scaled and moved so it again covers the whole crop frame.
        setImageToWrapCropBounds();
    }

    /** The framed region of the picture, at the picture's own scale. */
    public Bitmap getBitmap() {
        float scale = getCurrentScale();
        // Dividing by the current scale undoes the zoom: a 600x600 frame at scale 2 gives a
        // 300x300 bitmap.
        Bitmap result = Bitmap.createBitmap(Math.round(cropRect.width() / scale),
                Math.round(cropRect.height() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Scaling by 1/scale and shifting by the frame's corner maps the frame's top-left to the
        // bitmap's origin at picture resolution.
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-cropRect.left, -cropRect.top);
        canvas.drawBitmap(getViewBitmap(), mCurrentImageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
