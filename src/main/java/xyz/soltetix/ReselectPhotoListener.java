/*
 * Opens ImagePickActivity for a result when a collage cell's reselect button is pressed, and
 * records the cell index on the fragment.
 */
package xyz.soltetix;

import android.content.Intent;

import app.photo.ImagePickActivity;

class ReselectPhotoListener implements ReselectButtonListener {
    final PhotoCollageFragment host;

    ReselectPhotoListener(PhotoCollageFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemSelected(int index) {
        // Set before launch, because onActivityResult reads it to decide which path to replace.
        host.pendingIndex = index;
        Intent intent = new Intent(host.getContext(), ImagePickActivity.class);
        intent.putExtra(StringConstants3.EXTRA_PICK_MODE, ImagePickActivity.KEY_SOURCE);
        intent.putExtra(StringConstants3.EXTRA_FOR_RESULT, true);
        host.getActivity().startActivityForResult(intent, host.pendingIndex);
    }
}
