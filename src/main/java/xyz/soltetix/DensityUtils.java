package xyz.soltetix;

import android.content.Context;

/**
 * Pixel sizes from dp, and the screen's size.
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
