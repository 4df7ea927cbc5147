package xyz.soltetix;

/**
 * Stand-in for a usage-statistics logger: every call is recorded nowhere.
 */
public class StatsLogger {
    public static void begin() {
    }

    public static void end() {
    }

    public static void flush() {
    }

    public static void init() {
    }

    public static void logScreen() {
    }

    public static void pause() {
    }

    public static void ready() {
    }

    public static void report() {
    }
}
