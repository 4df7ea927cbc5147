/*
 * Square view that draws a circular progress arc and two connected line segments whose offsets
 * live in four delta fields, read and written through static accessors. onMeasure fixes the side
 * length and derives center and radius from it, and onDraw fills the background, draws the arc for
 * progress out of maxProgress, then the segments. setProgress rejects negatives, clamps to the
 * maximum, schedules a redraw and notifies the ProgressCallback at the maximum. start posts the
 * ProgressRunnable, built with this view, on the handler.
 */
package views.custom.progress.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.ProgressCallback;
import xyz.soltetix.ProgressRunnable;
import xyz.soltetix.ProgressState;
import xyz.soltetix.DensityUtils;

public class CircleProgressView extends View {
    /**
     * 当前进度
     */
    private int progress;

    /**
     * 默认尺寸
     */
    int defaultSize=20;
    /**
     * 圆心坐标
     */
    int center=10;

    /**
     * 半径
     */
    public int radius = 20;

    /**
     * 圆弧的宽度
     */
    private int strokeWidth ;

    /**
     * 控件尺寸
     */
    private int size;

    /**
     * Shared by both draw methods, so each sets its own stroke width, color, style and cap before
     * drawing.
     */
    private Paint paint;
    /**
     * Offsets of the two segments in drawHands, relative to their start point; while deltaX1 is 0
     * neither segment is drawn.
     */
    private int deltaX1 = 0;
    private int deltaY1 = 0;
    private int deltaX2 = 0;
    private int deltaY2 = 0;

    /**
     * 进度条上限
     */
    private int maxProgress = 100;

    /**
     * 内边距
     */
    int padding;
    int color ;
    public ProgressCallback processState;
    private Path path;
    public Handler handler = new Handler();
    Runnable updater = new ProgressRunnable(this);

    public CircleProgressView(Context context) {
        super(context);
        initView();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps defaultSize by it, and UNSPECIFIED keeps
     * defaultSize; for example AT_MOST 100 with defaultSize 40 gives 40.
     */
    private int measureSize(int measureSpec){
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY){
            result = specSize;
        }else if (specMode == MeasureSpec.AT_MOST){
            result = Math.min(defaultSize,specSize);
        }
        return result;
    }

    // Static field accessors
    public static int getDeltaX2(CircleProgressView view) {
        return view.deltaX2;
    }

    public static int setDeltaX1(CircleProgressView view, int value) {
        view.deltaX1 = value;
        return value;
    }

    public static int getDeltaY1(CircleProgressView view) {
        return view.deltaY1;
    }

    public static int setDeltaY2(CircleProgressView view, int value) {
        view.deltaY2 = value;
        return value;
    }

    public static int getProgress(CircleProgressView view) {
        return view.progress;
    }

    public static int setDeltaY1(CircleProgressView view, int value) {
        view.deltaY1 = value;
        return value;
    }

    public static int getDeltaX1(CircleProgressView view) {
        return view.deltaX1;
    }

    public static int setDeltaX2(CircleProgressView view, int value) {
        view.deltaX2 = value;
        return value;
    }

    public static int getDeltaY2(CircleProgressView view) {
        return view.deltaY2;
    }

    /**
     * Runs from every constructor; strokeWidth and padding are raw pixels, while radius is
     * converted from 10 dp and later replaced by onMeasure.
     */
    void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);
        color = getResources().getColor(R.color.dd);
        strokeWidth = 2;
        defaultSize = (int) getResources().getDimension(R.dimen.du);
        radius = 10;
        radius = DensityUtils.dpToPx(getContext(),radius);
        padding = 2;

    }

    void drawProgress(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Uses center and radius from onMeasure. With progress 25 of 100 the sweep is 90 and the
        // start is -180, so the arc runs clockwise from 9 o'clock to 12 o'clock; every arc ends at
        // 12 o'clock.
        RectF oval = new RectF((center - radius),(center - radius),
                (center + radius), (center + radius));
        canvas.drawArc(oval, (-360 * progress / maxProgress) - 90,
                360 * progress / maxProgress, false,
                paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.gk));
        int center = getWidth() / 2;
        paint.setColor(getResources().getColor(R.color.dd));

        drawProgress(canvas);
        drawHands(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = Math.min(measureSize(widthMeasureSpec),measureSize(heightMeasureSpec));
        // A side of at most twice padding, 4 px, is replaced by padding times 10, which is 20.
        if (size<=padding*2){
            size = padding * 10;
        }
        // For a 100 px side, center is 50 and radius is 50 - 2 - 2 = 46, which keeps the 2 px
        // stroke inside the square.
        center = size/2;
        radius = size / 2 - padding - strokeWidth;
        setMeasuredDimension(size, size);
    }
    /**
     * Sets the current progress; values above the maximum are clamped.
     *
     * @throws IllegalArgumentException
     *             if the amount is negative
     */
    public synchronized void setProgress(int amount) {
        if (amount < 0) {
            throw new IllegalArgumentException("The progress of 0");
        }
        if (amount > maxProgress) {
            amount = maxProgress;
        }
        if (amount <= maxProgress) {
            // postInvalidate may be called off the UI thread, so progress can be set from a
            // background thread.
            progress = amount;
            postInvalidate();
        }
        // The callback fires on every call whose clamped amount equals the maximum, reporting
        // ProgressState.INPROCESS.
        if(amount == maxProgress){
            if(processState!=null){
                processState.onProgress(maxProgress,ProgressState.INPROCESS);
            }
        }
    }

    public ProgressCallback getProcessState() {
        return processState;
    }

    public void setProcessState(ProgressCallback processState) {
        this.processState = processState;
    }

    public synchronized void start() {
        path.reset();
        // A zero delay still queues the runnable, so it runs on the handler's thread later, not
        // inside start.
        handler.postDelayed(updater,0);
    }

    void drawHands(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
        int centerX = getWidth() / 2;
        int centerY =  getWidth() / 2 ;
        int x = centerX;
        int y= centerY ;
        x = x - (getWidth() / 5);
        int x2 = x;
        int y2 = centerY ;
        if ( deltaX1!=0) {
            // For width 100 the start is (30, 50); with deltas (10, 10) and (40, -20) the segments
            // run from (30, 50) to (40, 60) and from (39, 60) to (70, 30).
            canvas.drawLine(x , y ,  x + deltaX1 ,y + deltaY1,paint);
            canvas.drawLine(x +  deltaX1-1 , y +  deltaY1,x2 + deltaX2 ,y2 + deltaY2,paint);
        }
    }

}
