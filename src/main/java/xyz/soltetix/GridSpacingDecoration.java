/*
 * RecyclerView decoration that sets only the right offset of each cell. Every third adapter
 * position (2, 5, 8, …) gets the given spacing in pixels, and all others get 20dp converted
 * through DensityUtils.
 */
package xyz.soltetix;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import valnelia.ui.ValneLiaActivity;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final ValneLiaActivity host;
    private int spacing;

    public GridSpacingDecoration(ValneLiaActivity host, int spacing) {
        this.host = host;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: position 2 gives 3 % 3 = 0, so it uses spacing. A view with no adapter position
        // (-1) gives 0 % 3 = 0 and also uses spacing.
        if ((position + 1) % 3 == 0) {
            outRect.right = spacing;
        } else {
            outRect.right = DensityUtils.dpToPx(host, 20.0F);
        }
    }
}
