/*
 * Gives the first item spacing on both sides and every item spacing on its right, so each gap and
 * both ends measure exactly spacing pixels.
 */
package app.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given number of pixels between neighbouring items of a horizontal list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 8: item 0 gets left 8 and right 8, item 1 left 0 and right 8.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
        outRect.right = spacing;
    }
}
