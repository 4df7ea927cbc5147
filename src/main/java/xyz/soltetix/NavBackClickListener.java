/*
 * Click listener that calls onBackPressed on the poster pager it holds, so a tap acts like the
 * back key.
 */
package xyz.soltetix;

import android.view.View;

import app.poster.pager.PosterPagerActivity;

public class NavBackClickListener implements View.OnClickListener {
    final PosterPagerActivity host;

    public NavBackClickListener(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onBackPressed();
    }
}
