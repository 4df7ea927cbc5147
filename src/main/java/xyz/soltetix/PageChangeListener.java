/*
 * Page listener for the poster pager. It stores the selected index on the host and sets the page
 * label from a one-based number, so position 0 shows label 1. Then it reloads the pager.
 */
package xyz.soltetix;

import android.support.v4.view.ViewPager;

import app.poster.pager.PosterPagerActivity;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PosterPagerActivity host;

    public PageChangeListener(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        host.currentIndex = position;
        host.pageText.setText(PosterPagerActivity.formatPageLabel(host, position + 1));
        PosterPagerActivity.reload(host);
    }
}
