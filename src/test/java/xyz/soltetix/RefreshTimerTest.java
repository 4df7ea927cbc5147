/*
 * Instead of waiting, the test moves lastRefreshTime back by one refreshInterval, so at least a
 * full interval has elapsed by the second check.
 */
package xyz.soltetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A refresh is due once the interval has passed since the last one, and not before. */
public class RefreshTimerTest {

    @Test
    public void refreshIsDueOnlyAfterTheInterval() {
        RefreshTimer timer = new RefreshTimer(() -> true);
        assertFalse(timer.shouldRefresh());
        timer.lastRefreshTime -= timer.refreshInterval;
        assertTrue(timer.shouldRefresh());
    }
}
