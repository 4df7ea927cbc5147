/*
 * Routes a click to the picker activity's back handling, so the view acts like the system back
 * key.
 */
package xyz.soltetix;

import android.view.View;

import app.photo.ImagePickActivity;

public class BackClickListener implements View.OnClickListener {

    final ImagePickActivity activity;

    public BackClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
