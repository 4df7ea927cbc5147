package xyz.soltetix;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The given space, in pixels, on both sides of each item of a horizontal list. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, 0, space, 0);
    }
}
