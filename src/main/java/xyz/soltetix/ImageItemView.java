/*
 * Relative layout for one image tile. It inflates its child layout into itself and exposes the
 * image view, the delete icon and the delete area through getters. Each constructor chains to the
 * three-argument one, so initViews runs exactly once however the view is created, including from
 * XML.
 */
package xyz.soltetix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.photo.camera.editor.R;

import imageview.ItemImageView;

public class ImageItemView extends RelativeLayout {
    private ImageView ivDelete;
    private ItemImageView imageView;
    private RelativeLayout rlDelete;

    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated children to this layout, and the returned
        // contentView is this layout itself.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.g_, this);
        ivDelete = (ImageView) contentView.findViewById(R.id.y5);
        imageView = (ItemImageView) contentView.findViewById(R.id.y3);
        rlDelete = (RelativeLayout) contentView.findViewById(R.id.y4);
    }

    /**
     * Returns the ItemImageView typed as a plain ImageView, so callers that need its subclass
     * methods must cast.
     */
    public ImageView getImageView() {
        return imageView;
    }
    public ImageView getIvDelete() {
        return ivDelete;
    }
    public RelativeLayout getRlDelete() {
        return rlDelete;
    }
}
