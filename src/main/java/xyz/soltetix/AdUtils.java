/*
 * Small static helpers: reading a long preference through PrefsUtil, parsing a size string into a
 * Point, and checking at runtime whether the AdListener class can be loaded.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.facebook.ads.AdListener;

public class AdUtils {

  public static long getLongPreference(Context context, String pref)
  {
    // Passes 0 as the default value for the lookup.
    return PrefsUtil.getLong(context, pref, 0L);
  }

  // Parses a "WIDTHxHEIGHT[_suffix]" string into a Point; null if empty or malformed.
  public static Point parsePoint(String resolution) {
    Point point = null;
    if (!TextUtils.isEmpty(resolution)) {
      try {
        String[] xy = resolution.split("x");
        // For "1280x720_hd", splitting on "x" gives "1280" and "720_hd", and "720" is the part
        // before "_", giving Point(1280, 720); "12.7x5" truncates to (12, 5); input with no "x"
        // throws on xy[1], which is caught, so the result is null.
        point = new Point((int)Float.parseFloat(xy[0]), (int)Float.parseFloat(xy[1].split("_")[0]));
      } catch (Exception e) {/*ignore*/}
    }
    return point;
  }

  public static boolean isAdsSdkPresent() {
    try {
      // Touching the class makes the runtime load it, and a missing class throws
      // NoClassDefFoundError, an Error rather than an Exception, which is why Throwable is caught.
      AdListener.class.getSimpleName();
      return true;
    } catch (Throwable t) {
      return false;
    }
  }
}
