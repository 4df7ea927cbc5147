/*
 * Checks the picker selection before opening the compose screen. When a count is requested and
 * fewer images are picked, a toast names that count; with enough picked, compose starts with the
 * initial index. With no count (-1), any non-empty selection starts compose and an empty one shows
 * a short toast.
 */
package xyz.soltetix;

import android.view.View;
import android.widget.Toast;

import com.camera.app.camrot.R;

import compose.photo.main.ComposeActivity;

import app.photo.ImagePickActivity;

public class SubmitClickListener implements View.OnClickListener {

    final ImagePickActivity activity;

    public SubmitClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ImagePickActivity.getRequestedMax(activity) != -1) {
            // Example: a count of 4 with 3 picked shows the toast, while 4 or more go on to
            // compose.
            if (ImagePickActivity.getSelectedList(activity).size() < ImagePickActivity.getRequestedMax(activity)) {
                ToastHelper.showToast(
                        activity,
                        activity.getString(R.string.gw, String.valueOf(ImagePickActivity.getRequestedMax(activity)))
                );
            } else {
                ComposeActivity.startWithIndex(
                        activity,
                        ImagePickActivity.getSelectedList(activity),
                        ImagePickActivity.getInitialIndex(activity)
                );
            }
        } else {
            if (ImagePickActivity.getSelectedList(activity).size() > 0) {
                ComposeActivity.start(activity, ImagePickActivity.getSelectedList(activity));
            } else {
                Toast.makeText(
                        activity,
                        R.string.gv,
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

}
