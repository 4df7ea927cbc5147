/*
 * startSave shows the overlay and finishSave hides it; nothing is counted, so with two saves
 * running the first finishSave hides it.
 */
package app.editor.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// Covers the editor with a spinner while a save runs.
public class EditPanel extends FrameLayout {
    public EditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable, so touches stop here and the views beneath cannot be used while it shows.
        setClickable(true);
        setVisibility(GONE);
    }

    public void startSave() {
        setVisibility(VISIBLE);
    }

    public void finishSave() {
        setVisibility(GONE);
    }
}
