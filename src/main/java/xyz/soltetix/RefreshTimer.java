package xyz.soltetix;

public class RefreshTimer {

  private static final long DEFAULT_MIN_REFRESH_INTERVAL = 5 * 60 * 1000;

  public long refreshInterval;
  public long lastRefreshTime;
  public RefreshCallback callback;

  public RefreshTimer(RefreshCallback refreshCallback) {
    // The default interval is 30 minutes, or 1,800,000 ms. The timer starts counting from
    // construction time.
    refreshInterval = 30 * 60 * 1000;
    callback = refreshCallback;
    lastRefreshTime = System.currentTimeMillis();
  }

  public boolean shouldRefresh() {
    boolean refresh = false;

    if (callback != null) {
      // Never use an interval shorter than 5 minutes.
      if (refreshInterval < DEFAULT_MIN_REFRESH_INTERVAL) {
        // The raised value of 300,000 ms is written back to the field, so it persists.
        refreshInterval = DEFAULT_MIN_REFRESH_INTERVAL;
      }
      // Refresh when the interval check allows it and the callback reports ready
      refresh = (TimeUtil.hasElapsed(refreshInterval, lastRefreshTime) && callback
          .isReady());
    }
    return refresh;
  }
}
