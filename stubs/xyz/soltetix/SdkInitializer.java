package xyz.soltetix;

import android.content.Context;

import net.qiujuer.genius.jblur.JBulur;

/**
 * Stand-in for the SDK hub's entry: it starts the hub's modules through JBulur.
 */
public class SdkInitializer {
    public static void initialize(Context context) {
        JBulur.init(context);
    }
}
