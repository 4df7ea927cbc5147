/*
 * Click listener that ends the editor activity it was built with by calling finish, whatever view
 * was clicked.
 */
package xyz.soltetix;

import android.view.View;

import app.editor2.EditorActivity;

public class BackButtonListener implements View.OnClickListener {
    final EditorActivity activity;

    public BackButtonListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
