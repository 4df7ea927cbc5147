/*
 * Dismisses the dialog before finishing, so the dialog is not left open on a finishing activity.
 */
package xyz.soltetix;

import android.view.View;

import editor.CropActivity;

/** Closes the crop screen's exit dialog and leaves the screen without a result. */
public class DismissAndFinishListener implements View.OnClickListener {

    final CropActivity activity;

    public DismissAndFinishListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
