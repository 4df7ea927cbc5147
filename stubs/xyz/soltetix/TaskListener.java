package xyz.soltetix;

/**
 * Stand-in for the ad service's load listener.
 */
public interface TaskListener {
    void onStarted(Object value);

    void onPending(Object value);

    void onPaused(Object value);

    void onCompleted(Object value);

    void onError(Object value);

    void onCanceled(Object value);

    void onRetry(Object value);

    void onProgress(Object value, int param);
}
