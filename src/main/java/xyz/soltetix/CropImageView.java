/*
 * Image view that shows a bitmap center-cropped and forces its own measured size to a fixed point
 * given together with the bitmap.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends BaseImageView {

    private Point cropSize;
    private Paint paint;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
        initPaint();
    }

    public CropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public CropImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // Alpha 50 out of 255, roughly 20 percent opacity.
        paint.setAlpha(50);
    }


    /**
     * Replaces the drawable with the given bitmap, center-cropped, and records cropSize for later
     * measure passes.
     */
    public void setCropBitmap(Bitmap bitmap, Point cropSize) {
        this.bitmap = bitmap;
        this.cropSize = cropSize;
        setImageBitmap(this.bitmap);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first to satisfy the measure contract, and then its result is
        // replaced by cropSize in pixels, ignoring the parent's limits. cropSize must be set
        // through setCropBitmap before the first measure, or this line throws
        // NullPointerException.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(cropSize.x, cropSize.y);
    }
}
