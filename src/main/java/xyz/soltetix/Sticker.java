/*
 * Draws a piece of centred text on a canvas and gives its bounds, both from the same fields. A
 * fresh Paint built from size, colour and typeface serves each call, so a field changed between
 * calls takes effect at the next draw. typeface starts as Typeface.DEFAULT.
 */
package xyz.soltetix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

// A piece of text laid over the photo at a point of the picture (x, y: its centre, in picture
// pixels). A plain Sticker is a picked sticker; TextSticker is the user's text.
public class Sticker {
    public float x;
    public float y;
    public float size;
    public int color;
    public Typeface typeface = Typeface.DEFAULT;
    protected String text;

    public Sticker(String text, float x, float y, float size, int color) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
    }

    /**
     * A new Paint each call, so the fields are always read fresh.
     */
    Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTypeface(typeface);
        return paint;
    }

    public RectF getBounds() {
        Paint paint = paint();
        // The box is at least as wide as it is tall: with size 40 and text 24 wide, half is 20,
        // giving x-20..x+20 and y-20..y+20.
        float half = Math.max(paint.measureText(text), size) / 2;
        return new RectF(x - half, y - size / 2, x + half, y + size / 2);
    }

    public void draw(Canvas canvas) {
        Paint paint = paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // drawText takes the baseline; adding a third of the size lowers it so the text sits near
        // y, e.g. size 60 puts the baseline at y+20.
        canvas.drawText(text, x, y + size / 3, paint);
    }
}
