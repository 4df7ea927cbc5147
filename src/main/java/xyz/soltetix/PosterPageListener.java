/*
 * Item click listener that opens the poster pager at the clicked position with the manage screen's
 * full poster list and current mode. In mode 1 it first reloads the pager activity that the manage
 * screen holds.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

import app.poster.pager.PosterPagerActivity;

public class PosterPageListener implements OnItemClickListener {
    final PosterManageActivity host;

    public PosterPageListener(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView v, Object data, int position) {
        if (PosterManageActivity.getMode(host) == 1) {
            PosterPagerActivity.reload(PosterManageActivity.getPagerActivity(host));
        }
        PosterPagerActivity.openPager(host, PosterManageActivity.getPosters(host), position, PosterManageActivity.getMode(host));
    }
}
