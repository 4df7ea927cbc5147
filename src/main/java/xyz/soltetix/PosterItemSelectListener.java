/*
 * Item click listener for the poster list. It casts the clicked data to EditConfig and opens the
 * poster manage screen with its note text and font name.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

import store.poster.list.PosterListActivity;

public class PosterItemSelectListener implements OnItemClickListener {
    final PosterListActivity host;

    public PosterItemSelectListener(PosterListActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView v, Object data, int position) {
        EditConfig item = (EditConfig) data;
        PosterManageActivity.openPoster(host, item.getNoteText(), item.getFontName());
    }
}
