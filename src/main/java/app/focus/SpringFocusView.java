/*
 * Draws a green rounded-square focus ring at the point the user touches, and reports a square
 * around that point to a TouchRectCallback. A touch-down inside the vertical limits makes the ring
 * visible, starts a new Rebound spring toward 1.2 with a SpringScaleListener, and sends the focus
 * rectangle. onDraw paints the shared path only while ringVisible is true. The public static
 * accessors give outside code, such as the spring listener and the hide runnable, access to the
 * private size, path and runnable.
 */
package app.focus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import xyz.soltetix.DensityUtils;
import xyz.soltetix.SpringScaleListener;
import xyz.soltetix.SpringViewPostRunnable;
import xyz.soltetix.TouchRectCallback;

public class SpringFocusView extends View {

    private int ringSize;
    private Paint paint;
    /**
     * Touches at or above topLimit, or at or below bottomLimit, are ignored. Both limits are set
     * once in initRing from 30 dp and the screen height.
     */
    private int topLimit;
    private int bottomLimit;
    private Spring spring;
    /**
     * Side of the square that buildRoundRect draws. It starts at ringSize and can change through
     * setCurrentSize, while the reported focus rectangle always uses ringSize.
     */
    private int currentSize;
    private Path path;
    private boolean ringVisible = false;
    private SpringSystem springSystem;
    private Runnable hideRunnable = new SpringViewPostRunnable(this);
    private boolean focusEnabled = true;
    private TouchRectCallback focusListener;

    public SpringFocusView(Context context) {
        this(context, null);
    }

    public SpringFocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRing();
    }

    private void initRing() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The ring is 75 dp converted to pixels, truncated. At density 2.0 it is 150 px.
        ringSize = (int) (75 * metrics.density);
        currentSize = ringSize;
        springSystem = SpringSystem.create();
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
        topLimit = DensityUtils.dpToPx(getContext(), 30);
        bottomLimit = (DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 30));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawRing needs path to be set by buildRoundRect or setPath first. showAt on its own sets
        // only ringVisible.
        if (ringVisible) {
            drawRing(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    private void drawRing(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // This runs for every touch event, including moves and ups, before the focusEnabled check.
        // So onTouchDown reaches the listener even when focus is disabled.
        notifyFocusLost();
        if (focusEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleTouchDown(event);
                    break;
                default:
                    break;
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        // The bounds are strict. With topLimit 60, a touch at y = 60 is ignored and one at y = 61
        // is accepted.
        if (y > topLimit && y < bottomLimit) {
            showAt(x, y);
            notifyFocusAt((int) event.getX(), (int) event.getY());
        }
    }

    private void notifyFocusLost() {
        if (focusListener != null) {
            focusListener.onTouchDown();
        }
    }

    private void notifyFocusAt(int x, int y) {
        if (focusListener != null) {
            // With ringSize 150 and a touch at (200, 400), half is 75 and the rect is (125, 325,
            // 275, 475).
            int half = ringSize / 2;
            Rect rect = new Rect(x - half, y - half, x + half, half + y);
            focusListener.onRectChanged(rect);
        }
    }

    public void hideRing() {
        ringVisible = false;
        invalidate();
    }

    public void showAt(int x, int y) {
        ringVisible = true;
        // The old spring is destroyed first so that only one spring drives the ring when taps come
        // quickly.
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
        spring = springSystem.createSpring();
        spring.addListener(new SpringScaleListener(this, x, y));
        spring.setEndValue(1.2f);
        // Cancels any pending run of hideRunnable, so an earlier scheduled hide does not remove
        // the new ring.
        removeCallbacks(hideRunnable);
    }

    public void setFocusEnable(boolean enable) {
        this.focusEnabled = enable;
    }

    public void setOnFocusChangeListener(TouchRectCallback listener) {
        this.focusListener = listener;
    }

    private Path buildRoundRect(int x, int y) {
        int half = currentSize / 2;
        if (path == null) {
            path = new Path();
        }
        // The one Path object is reused, and reset clears the previous ring before the new
        // rectangle is added.
        path.reset();
        RectF rectF = new RectF(x - half, y - half, x + half, half + y);
        // The corners have a fixed 10 px radius that does not scale with density.
        path.addRoundRect(rectF, 10, 10, Path.Direction.CW);
        return path;
    }

    // Static accessors to the ring's state
    public static int setCurrentSize(SpringFocusView view, int size) {
        // Each setter stores its value and returns it unchanged.
        view.currentSize = size;
        return size;
    }

    public static Path createRingPath(SpringFocusView view, int x, int y) {
        return view.buildRoundRect(x, y);
    }

    public static Path setPath(SpringFocusView view, Path path) {
        view.path = path;
        return path;
    }

    public static Runnable getHideRunnable(SpringFocusView view) {
        return view.hideRunnable;
    }

    public static int getRingSize(SpringFocusView view) {
        return view.ringSize;
    }
}
