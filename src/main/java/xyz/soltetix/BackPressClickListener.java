/*
 * Click listener that sends a view click to the poster manage screen's onBackPressed, so a tap
 * acts like the back key.
 */
package xyz.soltetix;

import android.view.View;

import app.poster.manage.PosterManageActivity;

public class BackPressClickListener implements View.OnClickListener {
    final PosterManageActivity host;

    public BackPressClickListener(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onBackPressed();
    }
}
