/*
 * Fills the record from the activity's controller with the two inputs, trimmed, hands it to
 * FeedbackService and finishes the activity straight after.
 */
package xyz.soltetix;

import app.editor2.EditorActivity;

/**
 * Sends the feedback typed on the feedback screen and closes it.
 */
public class EditorPresenter {
    final EditorActivity activity;

    public EditorPresenter(EditorActivity activity) {
        this.activity = activity;
    }

    public void submit() {
        NameBundle record = activity.controller.getRecord();
        record.setMessage(EditorActivity.getInputField(activity).getText().toString().trim());
        record.setContact(EditorActivity.getSecondaryInput(activity).getText().toString().trim());
        FeedbackService.send(record);
        activity.finish();
    }
}
