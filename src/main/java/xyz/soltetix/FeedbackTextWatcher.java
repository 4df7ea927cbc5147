/*
 * Reacts only after each edit, toggling the activity's container view as the submit control.
 */
package xyz.soltetix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import app.editor2.EditorActivity;

/**
 * Enables the submit control only while the feedback text is not empty.
 */
public class FeedbackTextWatcher implements TextWatcher {
    final EditorActivity activity;

    public FeedbackTextWatcher(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed first, so text of only spaces or line breaks counts as empty: "  " gives length
        // 0 and disables submit.
        boolean hasText = s.toString().trim().length() > 0;
        RelativeLayout submit = EditorActivity.getContainer(activity);
        // Both flags are set together so that a disabled control also takes no clicks.
        submit.setEnabled(hasText);
        submit.setClickable(hasText);
    }
}
