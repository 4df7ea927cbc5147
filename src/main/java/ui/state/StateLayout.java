/*
 * Swaps a FrameLayout between three views by visibility. onFinishInflate appends a spinner and an
 * error text after the inflated children. setState then shows the spinner for LOADING and the
 * error text for ERROR, and shows every other child only for CONTENT.
 */
package ui.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.ViewState;

/**
 * Shows its content (the children the layout gives it), a loading spinner or an error text,
 * as setState says. It starts loading.
 */
public class StateLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;
    /**
     * The state is stored until inflation finishes and is applied there; the starting value is
     * LOADING.
     */
    private ViewState state = ViewState.LOADING;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText(R.string.state_error);
        errorView.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reapplies whatever state was set before the spinner and error text existed as children.
        setState(state);
    }

    public void setState(ViewState state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown;
            if (child == loadingView) {
                shown = state == ViewState.LOADING;
            } else if (child == errorView) {
                shown = state == ViewState.ERROR;
            } else {
                shown = state == ViewState.CONTENT;
            }
            // GONE rather than INVISIBLE, so hidden children take no space.
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
