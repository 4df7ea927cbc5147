/*
 * A RecyclerView that stops any ViewPager above it from taking over its touch gestures. It also
 * records whether a finger is on it, so isBusy can report either touch or an active scroll.
 * onTouchEvent sets that flag on down and move, clears it on up and cancel, and always claims the
 * event.
 */
package app.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class PagerAwareRecyclerView extends RecyclerView {

    private boolean touched;

    public PagerAwareRecyclerView(Context context) {
        super(context);
    }

    public PagerAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Keep enclosing ViewPagers from intercepting this view's gestures.
        ViewParent parent = getParent();
        // The walk starts one level up, so the direct parent is never tested; every ViewPager from
        // the grandparent upward is told not to intercept. It stops at the root, whose parent is
        // null. The view must be attached, so that getParent() is not null.
        while (true) {
            if (parent.getParent() == null) {
                break;
            }
            if (parent.getParent() instanceof ViewPager) {
                parent.getParent().requestDisallowInterceptTouchEvent(true);
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(e);
    }

    public boolean isBusy() {
        // True while a finger is down or while the list is still dragging or settling.
        return touched || getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // getAction is used without masking, so a second finger's pointer down or up matches no
        // case and leaves the flag as it is.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                touched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touched = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                break;
        }
        super.onTouchEvent(event);
        // This returns true whatever the superclass returned, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }

}
