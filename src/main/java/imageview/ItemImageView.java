/*
 * An ImageView subclass that adds no behaviour; its one constructor only passes the context and
 * XML attributes on to ImageView, so layouts can inflate it.
 */
package imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picked photo's thumbnail in the picker's tray.
 */
public class ItemImageView extends ImageView {
    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
