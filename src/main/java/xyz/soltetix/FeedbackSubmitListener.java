/*
 * Sends every click on its view to the activity's presenter as a submit request.
 */
package xyz.soltetix;

import android.view.View;

import app.editor2.EditorActivity;

public class FeedbackSubmitListener implements View.OnClickListener {
    final EditorActivity activity;

    public FeedbackSubmitListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditorActivity.getPresenter(activity).submit();
    }
}
