/*
 * uCrop's horizontal progress wheel under its own name, with no added behaviour.
 */
package crop.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * uCrop's horizontal wheel: a drag reports its distance to the scrolling listener.
 */
public class RotationWheelView extends HorizontalProgressWheelView {

    public RotationWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
