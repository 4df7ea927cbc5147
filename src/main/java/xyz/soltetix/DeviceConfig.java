/*
 * Reads device and resource properties from the Context given to create(). The methods include a
 * coarse screen-size bucket, fixed dimension and boolean resources, SDK-level checks and a layout
 * width. Each method queries resources or system services at call time; nothing is cached.
 */
package xyz.soltetix;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

public class DeviceConfig {

    private Context context;

    private DeviceConfig(Context context) {
        this.context = context;
    }

    public static DeviceConfig create(Context context) {
        return new DeviceConfig(context);
    }

    /**
     * Returns 2 to 5. Example: a 411x731 dp phone with smallest width 411 is not over 600 and has
     * a width under 500, but it is at least 360, so it gets 3. A tablet with smallest width 800
     * gets 5.
     */
    public int getScreenSizeBucket() {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        int screenWidthDp = config.screenWidthDp;
        int screenHeightDp = config.screenHeightDp;

        int screenBucket;
        if (config.smallestScreenWidthDp > 600 ||
                screenWidthDp > 600 ||
                (screenWidthDp > 960 && screenHeightDp > 720) ||
                (screenWidthDp > 720 && screenHeightDp > 960)) {
            screenBucket = 5;
        } else if (screenWidthDp >= 500 ||
                (screenWidthDp > 640 && screenHeightDp > 480) ||
                (screenWidthDp > 480 && screenHeightDp > 640)) {
            screenBucket = 4;
        } else if (screenWidthDp >= 360) {
            screenBucket = 3;
        } else {
            screenBucket = 2;
        }

        return screenBucket;
    }

    public int getDimensionSize() {
        return context.getResources().getDimensionPixelSize(DimenIds.defaultDimension);
    }

    public boolean isLargeLayout() {
        return context.getResources().getBoolean(BoolIds.largeLayout);
    }

    public boolean isLegacyTargetSdk() {
        // True when the app targets an API level below 14.
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * True on API 19 and above regardless of hardware; below that, only when the device has no
     * permanent menu key.
     */
    public boolean needsOverflowMenu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Integer division rounds down, so 1081 px gives 540.
     */
    public int getHalfScreenWidth() {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels / 2;
    }

    /**
     * Reads one dimension from the styled attributes, defaulting to 0. Unless the large-layout
     * flag is set, it caps the result at maxLayoutWidth, for example 700 against 560 gives 560.
     * getLayoutDimension can return negative MATCH_PARENT or WRAP_CONTENT values, which the min
     * leaves unchanged.
     */
    public int getLayoutWidth() {
        TypedArray a = context.obtainStyledAttributes(null, StyleableIds.layoutAttrs, AttrIds.layoutStyle, 0);
        int layoutWidth = a.getLayoutDimension(StyleableIds.layoutDimensionIndex, 0);

        Resources resources = context.getResources();
        if (!isLargeLayout()) {
            int widthBound = resources.getDimensionPixelSize(DimenIds.maxLayoutWidth);
            layoutWidth = Math.min(layoutWidth, widthBound);
        }
        // The TypedArray is recycled only after every read from it.
        a.recycle();
        return layoutWidth;
    }
}
