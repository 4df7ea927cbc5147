/*
 * Re-exports the app's AspectRatioLabel attribute array. For title, ratioX and ratioY it also
 * re-exports their indexes into that array, for reading from an obtained TypedArray.
 */
package xyz.soltetix;

import com.bcweneri.molop.camrot.R;

/** Styleable resources under the names the views use. */
public class Styleables {
    public static final int[] AspectRatioLabel = R.styleable.AspectRatioLabel;
    public static final int AspectRatioLabel_title = R.styleable.AspectRatioLabel_title;
    public static final int AspectRatioLabel_ratioX = R.styleable.AspectRatioLabel_ratioX;
    public static final int AspectRatioLabel_ratioY = R.styleable.AspectRatioLabel_ratioY;
}
