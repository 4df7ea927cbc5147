/*
 * Text label for one crop aspect ratio. It shows a title when one is set, or "width:height"
 * otherwise. The ratio comes from XML attributes in the constructors or later from setAspectRatio,
 * and either side being 0 makes aspectRatio 0. When selected, the text takes the active color and
 * a dot of that color is drawn at the bottom center.
 */
package ui.widget.crop.ratio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.Locale;

import xyz.soltetix.AspectRatio;
import xyz.soltetix.BaseTextView;
import xyz.soltetix.Colors;
import android.support.v4.content.ContextCompat;
import xyz.soltetix.Dimens;
import xyz.soltetix.Styleables;

public class AspectRatioLabel extends BaseTextView {

    private double ratioWidth;
    private double ratioHeight;
    private double aspectRatio;
    private String label;
    private int indicatorRadius;
    private Paint indicatorPaint;
    /**
     * Reused by onDraw for clip bounds, so drawing allocates no new Rect.
     */
    private final Rect bounds = new Rect();

    public AspectRatioLabel(Context context) {
        this(context, null);
    }

    public AspectRatioLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.AspectRatioLabel);
        readAttributes(array);
    }

    @TargetApi(21)
    public AspectRatioLabel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // readAttributes recycles this array, so it must not be used afterwards.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.AspectRatioLabel);
        readAttributes(array);
    }

    private void updateText() {
        if (!TextUtils.isEmpty(label)) {
            setText(label);
        } else {
            // Both sides are truncated to int. 16.0 and 9.0 give "16:9", and 1.5 and 1.0 give
            // "1:1". Locale.US keeps ASCII digits.
            setText(String.format(Locale.US, "%d:%d", ((int) ratioWidth), (int) ratioHeight));
        }
    }

    private void applyActiveColor(int color) {
        // The guard covers calls made before readAttributes has created the paint.
        if (indicatorPaint != null) {
            indicatorPaint.setColor(color);
        }
        // The selected state set comes first, so selected labels get the active color. The second
        // set is the fallback for every other state.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{0}}, new int[]{color, ContextCompat.getColor(getContext(), Colors.inactiveText)});
        setTextColor(colorStateList);
    }

    private void readAttributes(TypedArray array) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        label = array.getString(Styleables.AspectRatioLabel_title);
        ratioWidth = array.getFloat(Styleables.AspectRatioLabel_ratioX, 0);
        ratioHeight = array.getFloat(Styleables.AspectRatioLabel_ratioY, 0);
        // A zero side gives 0 rather than dividing by zero. For example, 4 by 3 gives 1.333…
        if (ratioWidth == 0 || ratioHeight == 0) {
            aspectRatio = 0;
        } else {
            aspectRatio = ratioWidth / ratioHeight;
        }
        indicatorRadius = getContext().getResources().getDimensionPixelSize(Dimens.indicatorSize);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);

        updateText();
        applyActiveColor(getResources().getColor(Colors.activeAccent));
        array.recycle();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            canvas.getClipBounds(bounds);
            // x is half the clip width. With bounds 0..120 and a bottom of 60 and an
            // indicatorRadius of 8, the dot is centred at (60, 52) with radius 4, since 8 / 2 is
            // integer division.
            float x = (bounds.right - bounds.left) / 2f;
            float y = bounds.bottom - indicatorRadius;
            canvas.drawCircle(x, y, indicatorRadius / 2, indicatorPaint);
        }
    }

    public void setActiveColor(int color) {
        // invalidate is needed because the dot color lives in the paint, which a text-color change
        // alone does not redraw.
        applyActiveColor(color);
        invalidate();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        label = aspectRatio.getLabel();
        ratioWidth = aspectRatio.getWidth();
        ratioHeight = aspectRatio.getHeight();
        if (ratioWidth == 0 || ratioHeight == 0) {
            this.aspectRatio = 0;
        } else {
            this.aspectRatio = ratioWidth / ratioHeight;
        }
        // Only the text is refreshed. The active color and selection state are left as they were.
        updateText();
    }
}
