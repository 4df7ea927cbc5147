/*
 * Wall-clock check: exactly interval milliseconds ago counts as elapsed. A since value in the
 * future never does for a non-negative interval.
 */
package xyz.soltetix;

public class TimeUtil {

    /**
     * Whether interval milliseconds have passed since since.
     */
    public static boolean hasElapsed(long interval, long since) {
        return System.currentTimeMillis() - since >= interval;
    }
}
