/*
 * An ImageView that hands each drawable given to setImageDrawable to an optional registered
 * listener before the view displays it.
 */
package app.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import xyz.soltetix.DrawableSetListener;

public class DrawableSetImageView extends ImageView {

    private DrawableSetListener drawableListener;

    public DrawableSetImageView(Context context) {
        super(context);
    }

    public DrawableSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableSetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The listener runs while the old drawable is still shown. The field is null until
        // setOnImageDrawableSetListener is called, and that includes the superclass constructor,
        // so this check is what lets the call fall straight through to the superclass.
        if (drawableListener != null) {
            drawableListener.onDrawableSet(drawable);
        }
        super.setImageDrawable(drawable);
    }

    public void setOnImageDrawableSetListener(DrawableSetListener listener) {
        drawableListener = listener;
    }

}
