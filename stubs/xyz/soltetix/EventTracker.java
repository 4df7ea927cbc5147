package xyz.soltetix;

/**
 * Stand-in for an analytics logger: events go nowhere.
 */
public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public static void track(String category, String action, Object label, Object value) {
    }

    public void logEvent(String event, Object... params) {
    }
}
