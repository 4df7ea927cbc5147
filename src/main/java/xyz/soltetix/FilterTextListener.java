/*
 * Hands each changed text to the picker activity's addImageFrom step, together with that activity.
 */
package xyz.soltetix;

import app.photo.ImagePickActivity;

public class FilterTextListener implements TextCallback {

    final ImagePickActivity activity;

    public FilterTextListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text) {
        ImagePickActivity.addImageFrom(activity, text);
    }
}
