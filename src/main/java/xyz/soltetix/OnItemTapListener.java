/*
 * A single-method callback taking the tapped item's View and its position.
 */
package xyz.soltetix;

import android.view.View;

/** A tap on the item view at a position. */
public interface OnItemTapListener {
    void onItemTap(View view, int position);
}
