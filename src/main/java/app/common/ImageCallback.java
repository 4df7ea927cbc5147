package app.common;

import android.graphics.Bitmap;

/** What the adjust panel tells its host. */
public interface ImageCallback {

    /** A control panel opened: the host shows its bottom bar. */
    void onShowBottom();

    /** The control panels closed. */
    void onHideBottom();

    /** Crop was chosen on this picture: the host opens the crop screen. */
    void onImageAdjusted(Bitmap bitmap);

    /** The picture was committed to PhotoEditFragment.sourceBitmap: the host shows it. */
    void onBitmapCommitted();
}
