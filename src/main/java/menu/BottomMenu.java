/*
 * Builds a horizontal three-part bar in code: a cancel button, a centred title, and a done button.
 * Each button's touches go through a listener object that is given this bar. A controller sets the
 * public callback through setOnBottomClickListener and sets the title through setFunctionType.
 */
package menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.FunctionMode;
import xyz.soltetix.ViewTouchCallback;
import xyz.soltetix.ViewTouchDownListener;
import xyz.soltetix.ViewTouchUpListener;

// The bar shown while a tool has work to apply: cancel (discards), the tool's name, done
// (applies). Done reports onTouchDown, cancel onTouchUp.
public class BottomMenu extends LinearLayout {
    public ViewTouchCallback callback;
    private final TextView title;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.fk);
        cancel.setOnTouchListener(new ViewTouchUpListener(this));
        addView(cancel);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 lets the title take all the width the two buttons leave, so
        // the buttons keep their natural size at the edges.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(context);
        done.setText(R.string.fi);
        done.setOnTouchListener(new ViewTouchDownListener(this));
        addView(done);
    }

    public void setOnBottomClickListener(ViewTouchCallback callback) {
        this.callback = callback;
    }

    public void setFunctionType(FunctionMode mode) {
        // Cuts off the 14-character prefix, so MODE_FUNCTION_GRAFFITI shows as GRAFFITI. This
        // relies on every constant starting with that prefix, because a shorter name makes
        // substring throw.
        title.setText(mode.name().substring("MODE_FUNCTION_".length()));
    }
}
