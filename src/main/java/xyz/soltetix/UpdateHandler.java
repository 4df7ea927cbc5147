/*
 * Handles messages for the settings screen on the looper of the thread that created it. Message 0,
 * sent after the cache clears, shows a toast and refreshes the cache size text.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.camera.app.camrot.R;

import settings.photo.main.SettingsActivity;

public class UpdateHandler extends Handler {

    final SettingsActivity activity;

    public UpdateHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                Toast.makeText(activity, R.string.b3, Toast.LENGTH_SHORT).show();
                try {
                    // Reading the size can throw. A failure leaves the old text in place, but the
                    // toast has already been shown.
                    SettingsActivity.getCacheSizeText(activity).setText(CacheUtils.getCacheSize(activity));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
