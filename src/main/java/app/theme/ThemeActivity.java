/*
 * Keeps the chosen theme as a position into THEME_COLORS and repaints open screens when it
 * changes. applyTheme writes the position to SettingsStore and then sends a local ACTION_COLOR
 * broadcast. Every ThemeActivity registers a ColorChangeReceiver for that action and for
 * CameraApplication.refreshAction in onCreate, and removes it in onDestroy. The static helpers
 * read the stored position back, resolve it to a colour, and paint themeView or the status bar
 * with it. Subclasses must set themeView after their layout is inflated for refreshViews to have
 * anything to paint.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import app.camera.main.CameraApplication;

import xyz.soltetix.Bundle2;
import xyz.soltetix.ColorChangeReceiver;
import xyz.soltetix.SettingsStore;

/**
 * A screen painted in the chosen theme colour; it repaints itself when another theme is applied.
 */
public class ThemeActivity extends Activity {
    public static final String ACTION_COLOR = "ACTION_COLOR";
    public static final String KEY_THEME_POSITION = "theme_position";
    /** The theme colours, by position; a theme's Bundle2 count is its position. */
    public static final int[] THEME_COLORS = {R.color.theme_white, R.color.theme_blue, R.color.theme_pink};

    /** The view that shows the theme colour. */
    protected View themeView;
    /**
     * Created and registered in onCreate; onDestroy unregisters this same instance, so it must not
     * be replaced in between.
     */
    private ColorChangeReceiver colorReceiver;

    /**
     * Holds a resolved colour value as an int, not a colour resource id, ready for
     * setBackgroundColor or setStatusBarColor.
     */
    public static class Theme {
        private final int colorValue;

        Theme(int colorValue) {
            this.colorValue = colorValue;
        }

        public int getColorValue() {
            return colorValue;
        }
    }

    /**
     * Stores the theme and tells the open screens, with its position in the extra "position".
     */
    public static void applyTheme(Context context, Bundle2 theme) {
        // The position is stored before the broadcast is sent, so a receiver that reads
        // getThemePosition already sees the new value.
        SettingsStore.get(context).edit().putInt(KEY_THEME_POSITION, theme.getCount()).apply();
        Intent intent = new Intent(ACTION_COLOR);
        intent.putExtra("position", theme.getCount());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static int getThemePosition(Context context) {
        // A position that was never stored reads as 0, the first entry of THEME_COLORS.
        return SettingsStore.get(context).getInt(KEY_THEME_POSITION, 0);
    }

    public static Theme currentTheme(ThemeActivity activity) {
        // Position 1 resolves R.color.theme_blue through the activity's resources into its colour
        // value.
        return new Theme(activity.getResources().getColor(THEME_COLORS[getThemePosition(activity)]));
    }

    public static void refreshViews(ThemeActivity activity) {
        // This is a no-op until a subclass has set themeView, so it must be called after
        // findViewById.
        if (activity.themeView != null) {
            activity.themeView.setBackgroundColor(currentTheme(activity).getColorValue());
        }
    }

    public static void reloadTheme(ThemeActivity activity) {
        activity.getWindow().setStatusBarColor(currentTheme(activity).getColorValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorReceiver = new ColorChangeReceiver(this);
        // One receiver listens for both the application-wide refresh action and the theme colour
        // action.
        IntentFilter filter = new IntentFilter(CameraApplication.refreshAction);
        filter.addAction(ACTION_COLOR);
        LocalBroadcastManager.getInstance(this).registerReceiver(colorReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the screen it
        // repaints.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(colorReceiver);
        super.onDestroy();
    }
}
