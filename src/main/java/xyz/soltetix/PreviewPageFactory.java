/*
 * Makes one full-page ImageView each time createView runs, decoding the picture at source's path
 * afresh.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds the preview page of one picture: the picture, fitted whole into the page. The position
 * (0 from the editor, 1 from compose) is where the picture came from; the page does not use it.
 */
public class PreviewPageFactory {
    private final Context context;
    private final FileSource source;

    public PreviewPageFactory(Context context, FileSource source, int position) {
        this.context = context;
        this.source = source;
    }

    public View createView(ViewGroup parent) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps the aspect ratio and shows the whole picture: a 4000x3000 photo in a 1080x1920
        // page is scaled by 0.27 to 1080x810 and centred vertically.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Decodes the file at full size; if it cannot be decoded, decodeFile gives null and the
        // page stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(source.getPath()));
        return image;
    }
}
