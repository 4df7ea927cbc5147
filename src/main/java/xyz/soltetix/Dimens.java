/*
 * Maps the indicator size name to the app's dimension resource id.
 */
package xyz.soltetix;

import com.bcweneri.molop.camrot.R;

/** Dimension resources under the names the views use. */
public class Dimens {
    public static final int indicatorSize = R.dimen.aspect_ratio_indicator_size;
}
