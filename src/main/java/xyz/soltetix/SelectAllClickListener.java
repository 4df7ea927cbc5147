/*
 * Click listener that calls PosterManageActivity.updateSelection on the manage screen on each
 * click.
 */
package xyz.soltetix;

import android.view.View;

import app.poster.manage.PosterManageActivity;

public class SelectAllClickListener implements View.OnClickListener {
    final PosterManageActivity host;

    public SelectAllClickListener(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PosterManageActivity.updateSelection(host);
    }
}
