/*
 * Builds a new AlertDialog on every show call. Tapping its single item, whatever the index,
 * finishes the host activity.
 */
package xyz.soltetix;

import android.app.Activity;
import android.app.AlertDialog;

import com.bcweneri.molop.camrot.R;

/**
 * A store screen's "more" menu; its one entry, Back, leaves the screen.
 */
public class MoreOptionsDialog {
    public void show(final Activity host) {
        new AlertDialog.Builder(host)
                .setItems(new CharSequence[]{host.getString(R.string.store_back)}, (dialog, which) -> host.finish())
                .show();
    }
}
