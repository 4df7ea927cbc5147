package xyz.soltetix;

/**
 * Stand-in for a usage-analytics logger: every call is recorded nowhere.
 */
public class Analytics {
    public static void flush(String... values) {
    }

    public static void init(String... values) {
    }

    public static void log(String... values) {
    }

    public static void logDebug(String... values) {
    }

    public static void logEnter(String... values) {
    }

    public static void logEvent(String... values) {
    }

    public static void logExit(String... values) {
    }

    public static void logStep(String... values) {
    }

    public static void mark(String... values) {
    }

    public static void onFilterToggle(String... values) {
    }

    public static void onListToggle(String... values) {
    }

    public static void onPanelChange(String... values) {
    }

    public static void onSubToggle(String... values) {
    }

    public static void onViewInit(String... values) {
    }

    public static void record(String... values) {
    }

    public static void reset(String... values) {
    }

    public static void start(String... values) {
    }

    public static void stop(String... values) {
    }

    public static void track(String... values) {
    }
}
