package xyz.soltetix;

/**
 * Stand-in for an analytics logger: events go nowhere.
 */
public class EventTracker2 {
    private static final EventTracker2 instance = new EventTracker2();

    public static EventTracker2 getInstance() {
        return instance;
    }

    public static EventTracker2 get() {
        return instance;
    }

    public void track(String event, String value) {
    }

    public void log(String event, String value) {
    }

    public void logEvent(String event, Object... params) {
    }
}
