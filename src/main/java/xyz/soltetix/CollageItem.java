/*
 * Turns a cell's percentage corners into pixel shapes on a canvas. bounds finds the box around the
 * corners. outline uses that box to pull every corner inward by the border and joins the corners
 * into a closed path. Every entry must be a Measurement and there must be at least one, because
 * bounds returns null for an empty list.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * One cell of a collage: its photo and its outline. The outline's corners are the cell's
 * entries (Measurement: startValue = x, endValue = y, in hundredths of the canvas side).
 */
public class CollageItem {
    public Bitmap bitmap;
    public final String path;
    private final List entries;

    public CollageItem(Bitmap bitmap, List entries, String path) {
        this.bitmap = bitmap;
        this.entries = entries;
        this.path = path;
    }

    /**
     * The cell's outline on a canvas of the given size, shrunk by the border on every side.
     */
    public Path outline(float width, float height, float border) {
        RectF bounds = bounds(width, height);
        RectF inner = new RectF(bounds.left + border, bounds.top + border, bounds.right - border, bounds.bottom - border);
        Path outline = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Measurement corner = (Measurement) entries.get(i);
            float x = corner.getStartValue() * width / 100f;
            float y = corner.getEndValue() * height / 100f;
            // Rescales each corner from the cell's box into the inset box. With width 1000, a
            // corner x of 50 gives 500; if the bounds run from 0 to 500 and the border is 10, x
            // becomes 10 + 500 * 480 / 500 = 490.
            x = inner.left + (x - bounds.left) * inner.width() / bounds.width();
            y = inner.top + (y - bounds.top) * inner.height() / bounds.height();
            if (i == 0) {
                outline.moveTo(x, y);
            } else {
                outline.lineTo(x, y);
            }
        }
        outline.close();
        return outline;
    }

    public RectF bounds(float width, float height) {
        RectF bounds = null;
        for (Object entry : entries) {
            Measurement corner = (Measurement) entry;
            float x = corner.getStartValue() * width / 100f;
            float y = corner.getEndValue() * height / 100f;
            if (bounds == null) {
                bounds = new RectF(x, y, x, y);
            } else {
                bounds.union(x, y);
            }
        }
        return bounds;
    }
}
