/*
 * Builds a plain-text send intent and starts it through the system chooser.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Intent;

import com.bcweneri.molop.camrot.R;

/**
 * Shares the app through the system's share chooser.
 */
public class ShareHelper {

    public void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The formatted share text with the app's name in it, then a space and the store page for
        // this package.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.settings_share_text, activity.getString(R.string.app_name))
                + " " + MarketHelper.storePage(activity.getPackageName()));
        // The chooser title comes from R.string.settings_share.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.settings_share)));
    }
}
