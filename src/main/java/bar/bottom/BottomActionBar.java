/*
 * A horizontal row with one equally wide button for each editing tool, in the order of TOOLS. Each
 * button carries its FunctionMode as its tag. On a click, the bar reads the tag back and hands the
 * mode to the listener set through setOnBottomActionBarItemClick.
 */
package bar.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import xyz.soltetix.FunctionMode;
import xyz.soltetix.FunctionSelectListener;

// The fragment editor's tool row: one button a tool.
public class BottomActionBar extends LinearLayout implements View.OnClickListener {
    /**
     * The order of this array is the left-to-right order of the buttons.
     */
    private static final FunctionMode[] TOOLS = {FunctionMode.MODE_FUNCTION_FILTER,
            FunctionMode.MODE_FUNCTION_TEXT, FunctionMode.MODE_FUNCTION_STICKER,
            FunctionMode.MODE_FUNCTION_GRAFFITI, FunctionMode.MODE_FUNCTION_EDIT};
    private FunctionSelectListener listener;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (FunctionMode tool : TOOLS) {
            Button button = new Button(context);
            // The label drops the common prefix, so MODE_FUNCTION_STICKER shows as STICKER.
            button.setText(tool.name().substring("MODE_FUNCTION_".length()));
            button.setTag(tool);
            button.setOnClickListener(this);
            // A width of 0 with weight 1 splits the row evenly among the five buttons.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnBottomActionBarItemClick(FunctionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.onFunctionSelected((FunctionMode) v.getTag());
        }
    }
}
