package xyz.soltetix;

/** LocalBroadcast under the name this caller uses. */
public class LocalBroadcaster extends LocalBroadcast {
    LocalBroadcaster(android.content.Context context) {
        super(context);
    }
}
