/*
 * Dialog base class that copies the listener, title, content and confirm text out of a
 * DialogBuilder at construction. Changing the builder's fields afterwards does not reach a dialog
 * that already exists.
 */
package xyz.soltetix;

import android.app.Dialog;
import android.content.Context;

public class BaseEditDialog extends Dialog {
    protected DialogListener listener;
    protected String title;
    protected String content;
    protected String confirmText;
    public BaseEditDialog(Context context, int themeResId, DialogBuilder builder) {
        super(context,themeResId);
        listener = builder.listener;
        title = builder.title;
        content = builder.content;
        confirmText = builder.confirmText;
    }
}
