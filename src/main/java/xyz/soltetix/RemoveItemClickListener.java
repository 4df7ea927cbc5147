/*
 * Removes one selected image: it drops the thumbnail view, removes the key from the selection,
 * refreshes the count text and the done button, then notifies the selection listener with the
 * updated list.
 */
package xyz.soltetix;

import android.view.View;

import app.photo.ImagePickActivity;

public class RemoveItemClickListener implements View.OnClickListener {

    final ImagePickActivity activity;
    final ImageItemView view;
    final String key;

    /**
     * Each thumbnail gets its own listener, which holds the view and key that identify that
     * thumbnail.
     */
    public RemoveItemClickListener(ImagePickActivity activity, ImageItemView view, String key) {
        this.activity = activity;
        this.view = view;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        ImagePickActivity.getThumbnailContainer(activity).removeView(view);
        ImagePickActivity.getSelectedList(activity).remove(key);
        // The count shows the list size as plain decimal text, so three keys left show "3".
        ImagePickActivity.getCountText(activity).setText("" + ImagePickActivity.getSelectedList(activity).size());

        ImagePickActivity.refreshDoneButtonOf(activity);

        // The listener may be null, and then the removal is not reported.
        if (ImagePickActivity.getSelectionListener(activity) != null) {
            ImagePickActivity.getSelectionListener(activity).onList(ImagePickActivity.getSelectedList(activity));
        }
    }

}
