package xyz.soltetix;

/** LocalBroadcast under the name this caller uses. */
public class LocalBroadcastHelper extends LocalBroadcast {
    LocalBroadcastHelper(android.content.Context context) {
        super(context);
    }
}
