/*
 * Draws CollageItems, each cropped to fill its cell, into a square. The square is laid out in
 * canvasSize units and scaled to fit the view, and requestBitmap renders it at full canvasSize.
 * drawCollage is shared by both paths and takes a scale factor, so the border and corner radius
 * keep their proportions on screen. A tap maps the touch point into the square, remembers the
 * first cell that contains it, and reports that cell's index. replaceBitmap then fills that cell.
 */
package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.BitmapCallback2;
import xyz.soltetix.CollageItem;
import xyz.soltetix.ReselectButtonListener;

/**
 * A collage: photos laid into the cells of a layout on a square canvas, over the view's
 * background, with a border between cells and rounded cell corners. A tap on a cell asks the
 * reselect listener for another photo for it.
 */
public class CollageView extends View {
    private List<CollageItem> items = new ArrayList<>();
    /**
     * The layout's own size in pixels; the on-screen scale is side / canvasSize.x.
     */
    private Point canvasSize = new Point(800, 800);
    private int border;
    private int roundCorner;
    /**
     * The cell of the last tap, -1 until a cell is tapped; replaceBitmap writes into it.
     */
    private int selectedIndex = -1;
    private ReselectButtonListener reselectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<CollageItem> items, Point canvasSize) {
        this.items = items;
        this.canvasSize = canvasSize;
        invalidate();
    }

    public void setBorder(int border) {
        this.border = border;
        invalidate();
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        invalidate();
    }

    public void setOnReselectButtonClickListener(ReselectButtonListener listener) {
        this.reselectListener = listener;
    }

    /**
     * Puts the photo into the cell that was last tapped.
     */
    public void replaceBitmap(Bitmap bitmap) {
        // Ignored when no cell has been tapped, or when setItems has since given fewer cells than
        // the stored index.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            items.get(selectedIndex).bitmap = bitmap;
            invalidate();
        }
    }

    /**
     * Draws the collage at its canvas size and hands the picture to the callback.
     */
    public void requestBitmap(BitmapCallback2 callback) {
        Bitmap bitmap = Bitmap.createBitmap(canvasSize.x, canvasSize.y, Bitmap.Config.ARGB_8888);
        // A scale of 1 draws the border and corners at their stated size in canvas pixels.
        drawCollage(new Canvas(bitmap), canvasSize.x, canvasSize.y, 1f);
        callback.onBitmapReady(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The collage fills the largest centred square: a 1080x1500 view gives side 1080, a y
        // offset of 210 and, with an 800-wide canvas, a scale of 1.35.
        float side = Math.min(getWidth(), getHeight());
        canvas.save();
        canvas.translate((getWidth() - side) / 2, (getHeight() - side) / 2);
        drawCollage(canvas, side, side, side / canvasSize.x);
        canvas.restore();
    }

    private void drawCollage(Canvas canvas, float width, float height, float scale) {
        Drawable background = getBackground();
        if (background != null) {
            // The background is drawn first and shows through cells that have no photo and between
            // cells.
            background.setBounds(0, 0, (int) width, (int) height);
            background.draw(canvas);
        }
        // The corner radius is scaled like the border, and a radius of 0 removes any effect left
        // from an earlier call.
        paint.setPathEffect(roundCorner > 0 ? new CornerPathEffect(roundCorner * scale) : null);
        for (CollageItem item : items) {
            if (item.bitmap == null) {
                // Cells without a photo are skipped and show the background.
                continue;
            }
            RectF cell = item.bounds(width, height);
            // centre-crop the photo into the cell
            float fill = Math.max(cell.width() / item.bitmap.getWidth(), cell.height() / item.bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(fill, fill);
            matrix.postTranslate(cell.centerX() - item.bitmap.getWidth() * fill / 2, cell.centerY() - item.bitmap.getHeight() * fill / 2);
            BitmapShader shader = new BitmapShader(item.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // The path is inset by the scaled border, so gaps between cells show the background.
            canvas.drawPath(item.outline(width, height, border * scale), paint);
        }
        // The shader is cleared so the paint does not keep a reference to the last photo.
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is required, or the view would never receive the matching
            // ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float side = Math.min(getWidth(), getHeight());
            // The touch point is shifted by the same centring offset onDraw uses, so it lands in
            // square coordinates.
            float x = event.getX() - (getWidth() - side) / 2;
            float y = event.getY() - (getHeight() - side) / 2;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).bounds(side, side).contains(x, y)) {
                    // The index is stored before the listener runs, so a photo that comes back
                    // later lands in this cell.
                    selectedIndex = i;
                    if (reselectListener != null) {
                        reselectListener.onItemSelected(i);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
