package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The support LocalBroadcastManager under the method names the app calls.
 */
public class LocalBroadcast {
    private final LocalBroadcastManager manager;

    LocalBroadcast(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcast getInstance(Context context) {
        return new LocalBroadcast(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }

    public void send(Intent intent) {
        manager.sendBroadcast(intent);
    }
}
