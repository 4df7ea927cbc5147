/*
 * Reads the current display metrics on every call, so the results follow changes in density and
 * screen size.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Context;

/**
 * Screen sizes and dp/px conversion.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.5 is 7.5, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The display's rotation in degrees: 0, 90, 180 or 270. */
    public static int getDisplayRotation(Activity activity) {
        // getRotation returns 0 to 3, so multiplying by 90 gives degrees.
        return activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
    }
}
