/*
 * Click listener that closes the poster list screen it was built with by calling finish on it.
 */
package xyz.soltetix;

import android.view.View;

import store.poster.list.PosterListActivity;

public class BackClickListener2 implements View.OnClickListener {

    final PosterListActivity host;

    public BackClickListener2(PosterListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
