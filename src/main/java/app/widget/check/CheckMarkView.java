/*
 * Draws a check mark in two strokes, adding one pixel each frame and redrawing every 10 ms.
 * Drawing starts on the tenth frame, and the state kept in the fields carries the strokes from one
 * frame to the next.
 */
package app.widget.check;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bcweneri.molop.camrot.R;

// Draws a check mark that grows a little on every frame.
public class CheckMarkView extends View {
    private int ticks = 0;
    private int lineProgress = 0;
    private int lineOffset = 0;
    private int mirrorProgress = 0;
    private int mirrorOffset = 0;

    public CheckMarkView(Context context) {
        super(context);
    }

    public CheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ++this.ticks;
        int centerX = this.getWidth() / 2;
        // Vertical positions also come from the width; with a width of 100, centerX is 50, left is
        // 30, length is 45 and the short stroke stops at 15.
        int left = centerX - this.getWidth() / 5;
        int length = this.getWidth() / 2 - 5;
        Paint paint = new Paint();
        paint.setColor(this.getResources().getColor(R.color.dd));
        paint.setStrokeWidth(3.0F);
        if (this.ticks >= 10) {
            if (this.lineProgress < length / 3) {
                ++this.lineProgress;
                ++this.lineOffset;
            }

            canvas.drawLine((float) left, (float) centerX, (float) (left + this.lineProgress), (float) (centerX + this.lineOffset), paint);
            // Runs once: it starts the long stroke where the short one ends, and the extra step
            // pushes lineProgress past length / 3 so this branch cannot run again.
            if (this.lineProgress == length / 3) {
                this.mirrorProgress = this.lineProgress;
                this.mirrorOffset = this.lineOffset;
                ++this.lineProgress;
                ++this.lineOffset;
            }

            // The long stroke rises one pixel per frame until mirrorProgress passes length; with
            // width 100 it goes from 15 to 46.
            if (this.lineProgress >= length / 3 && this.mirrorProgress <= length) {
                ++this.mirrorProgress;
                --this.mirrorOffset;
            }

            canvas.drawLine((float) (left + this.lineProgress - 1), (float) (centerX + this.lineOffset), (float) (left + this.mirrorProgress), (float) (centerX + this.mirrorOffset), paint);
        }

        // Reschedules itself on every frame, even after both strokes are complete.
        this.postInvalidateDelayed(10L);
    }
}
