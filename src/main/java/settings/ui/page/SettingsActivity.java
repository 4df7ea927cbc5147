package settings.ui.page;

import android.app.Activity;
import android.content.Intent;

import xyz.soltetix.BaseActivity;

// The sticker list's settings screen; the settings issue brings its list.
public class SettingsActivity extends BaseActivity {
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SettingsActivity.class), requestCode);
    }
}
