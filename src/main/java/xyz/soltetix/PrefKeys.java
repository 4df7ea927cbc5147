package xyz.soltetix;

/**
 * Preference keys and the values written under them at first launch.
 */
public class PrefKeys {
    public static final String firstKey = "first_launch_time";
    public static final String secondKey = "first_launch_version";
    public static final String thirdKey = "first_launch_channel";
    public static final String firstValue = "0";
    public static final String secondValue = "1.0";
    public static final String thirdValue = "gp";
}
