/*
 * uCrop's OverlayView, with the uCrop UCropView styleable attributes applied in its constructor so
 * it draws correctly when created from code.
 */
package crop.widget.overlay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.yalantis.ucrop.R;

/**
 * uCrop's crop frame: dims the outside, draws the frame and grid, resizes by its corners.
 */
public class OverlayView extends com.yalantis.ucrop.view.OverlayView {

    public OverlayView(Context context) {
        // Passing null attributes leaves every uCrop style at its default value.
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // uCrop's own styles: without them the dimmed layer, frame and grid are not drawn
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        processStyledAttributes(a);
        // The TypedArray is recycled once processStyledAttributes has read it.
        a.recycle();
    }
}
