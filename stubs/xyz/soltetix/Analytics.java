package xyz.soltetix;

/**
 * Stand-in for the app's analytics SDK wrapper: usage events the screens report. It records
 * nothing.
 */
public class Analytics {
    public static void init() { }
    public static void onViewInit() { }
    public static void onPanelChange() { }
    public static void onFilterToggle() { }
    public static void onSubToggle(String step) { }
    public static void onListToggle(String step) { }
}
