/*
 * Maps the colour names the views use to the app's generated colour resource ids.
 */
package xyz.soltetix;

import com.bcweneri.molop.camrot.R;

/** Colour resources under the names the views use. */
public class Colors {
    public static final int inactiveText = R.color.aa;
    public static final int activeAccent = R.color.bp;
}
