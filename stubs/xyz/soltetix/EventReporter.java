package xyz.soltetix;

/**
 * Stand-in for an analytics logger: events go nowhere.
 */
public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void logEvent(String event, Object... params) {
    }
}
