/*
 * Gets the ratio popup from the activity at tap time, so it dismisses whichever popup is current.
 */
package xyz.soltetix;

import android.view.View;

import editor.CropActivity;

/** Closes the crop screen's ratio popup. */
public class DismissOtherDialogListener implements View.OnClickListener {

    final CropActivity activity;

    public DismissOtherDialogListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropActivity.getRatioPopup(activity).dismiss();
    }
}
