/*
 * Item tap listener for the poster pager whose onItemTap ignores the view and the position and
 * does nothing.
 */
package xyz.soltetix;

import android.view.View;

import app.poster.pager.PosterPagerActivity;

public class ItemClickListener implements OnItemTapListener {
    final PosterPagerActivity host;

    public ItemClickListener(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onItemTap(View v, int position) {
    }
}
