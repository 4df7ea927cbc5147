/*
 * Only dismisses the dialog, and the crop screen stays open; DismissAndFinishListener also
 * finishes the screen.
 */
package xyz.soltetix;

import android.view.View;

import editor.CropActivity;

/** Closes the crop screen's exit dialog. */
public class DismissDialogClickListener implements View.OnClickListener {

    final CropActivity activity;

    public DismissDialogClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropActivity.getDialog(activity).dismiss();
    }
}
