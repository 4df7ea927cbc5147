/*
 * Keeps a context and a theme id and returns a new dialog on each create call. The one-argument
 * constructor passes theme 0, which leaves the choice to AlertDialog's default.
 */
package xyz.soltetix;

import android.content.Context;

/** Makes an EditDialog; build() and create() are one act. */
public class EditDialogBuilder {
    private final Context context;
    private final int themeResId;

    public EditDialogBuilder(Context context) {
        this(context, 0);
    }

    public EditDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public EditDialog create() {
        return new EditDialog(context, themeResId);
    }

    public EditDialog build() {
        return create();
    }
}
