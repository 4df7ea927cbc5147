/*
 * Shows one photo slot as a tappable image. setUri decodes the file into the view and keeps the
 * path, and a tap passes the callback the view's bounds in its parent's coordinates together with
 * that path.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

/**
 * A photo slot of a poster: shows its photo, centre-cropped, and reports a tap with its bounds.
 */
public class StickerItem extends ImageView implements View.OnClickListener {
    private String uri;
    private RectCallback rectCallback;

    public StickerItem(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(this);
    }

    public void setUri(String uri) {
        this.uri = uri;
        // Decoding runs on the calling thread. A path BitmapFactory cannot decode gives null,
        // which leaves the view without an image.
        setImageBitmap(BitmapFactory.decodeFile(uri));
    }

    public void setRectCallback(RectCallback callback) {
        this.rectCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (rectCallback != null) {
            rectCallback.onRectSelected(new Rect(getLeft(), getTop(), getRight(), getBottom()), uri, false);
        }
    }
}
