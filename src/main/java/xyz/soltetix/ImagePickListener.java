/*
 * Starts ImagePickActivity for a result, to replace the photo at a given index on the poster
 * fragment.
 */
package xyz.soltetix;

import android.content.Intent;

import app.photo.ImagePickActivity;

class ImagePickListener implements IntListener {
    final PosterCollageFragment host;

    ImagePickListener(PosterCollageFragment host) {
        this.host = host;
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is stored and is also sent as the request code, so the reply can be matched to
        // its slot.
        host.reselectIndex = index;
        Intent intent = new Intent(host.getContext(), ImagePickActivity.class);
        intent.putExtra(StringConstants3.EXTRA_PICK_MODE, ImagePickActivity.KEY_SOURCE);
        intent.putExtra(StringConstants3.EXTRA_FOR_RESULT, true);
        host.getActivity().startActivityForResult(intent, index);
    }
}
