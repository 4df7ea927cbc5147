/*
 * Click listener that creates a new MoreOptionsDialog and shows it over the poster pager on each
 * click.
 */
package xyz.soltetix;

import android.view.View;

import app.poster.pager.PosterPagerActivity;

public class OptionsClickListener implements View.OnClickListener {
    final PosterPagerActivity host;

    public OptionsClickListener(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        new MoreOptionsDialog().show(host);
    }
}
