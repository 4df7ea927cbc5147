/*
 * Copies the index extra from each received broadcast into the compose activity's selectedIndex,
 * which later saves pass to the image exporter.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import compose.photo.main.ComposeActivity;

public class ExtrasReceiver extends BroadcastReceiver {

    final ComposeActivity owner;

    public ExtrasReceiver(ComposeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.selectedIndex = intent.getExtras().getInt(StringConstants3.EXTRA_INDEX);
    }
}
