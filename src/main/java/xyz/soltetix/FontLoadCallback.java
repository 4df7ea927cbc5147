/*
 * Screen side of a load: progress, result text, content display and error message.
 */
package xyz.soltetix;

/**
 * A screen that FontTracker loads into: loading, then the loaded text and content, or an error.
 */
public interface FontLoadCallback {
    void onError(String error);

    void showContent();

    void showLoading();

    void onLoaded(String json);
}
