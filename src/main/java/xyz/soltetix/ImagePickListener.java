package xyz.soltetix;

import android.content.Intent;

import app.photo.ImagePickActivity;

class ImagePickListener implements IntListener {
    final PosterCollageFragment host;

    ImagePickListener(PosterCollageFragment que) {
        host = que;
    }

    @Override
    public void onIndexChanged(int i) {
        // Store the slot index before launching. It is also used as the request code, so the
        // result can be matched to its slot.
        host.reselectIndex = i;
        Intent intent = new Intent(host.getContext(), ImagePickActivity.class);
        intent.putExtra(StringConstants3.EXTRA_PICK_MODE, ImagePickActivity.KEY_SOURCE);
        intent.putExtra(StringConstants3.EXTRA_FOR_RESULT, true);
        host.getActivity().startActivityForResult(intent, i);
    }
}
