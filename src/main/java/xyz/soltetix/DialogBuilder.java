/*
 * Collects dialog settings through chained setters and passes itself to ResultDialog on build.
 * Title and confirmText have no setter here, so they stay null unless set from within the package.
 */
package xyz.soltetix;

import android.content.Context;

public class DialogBuilder {
    String title;
    DialogListener listener;
    String content;
    String confirmText;
    public DialogBuilder() { }

    public ResultDialog build(Context context) {
        return new ResultDialog(context, this);
    }

    public DialogBuilder setContent(String s) {
        content = s;
        return this;
    }
    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }
}
