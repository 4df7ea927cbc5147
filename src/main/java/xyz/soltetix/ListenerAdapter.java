package xyz.soltetix;

import app.preview.PreviewActivity;

/**
 * Each Object overload casts to RefreshCallback and forwards to a typed overload. All typed
 * overloads are empty, so events have no effect. A value of another type throws
 * ClassCastException.
 */
public class ListenerAdapter implements TaskListener {

    final PreviewActivity target;

    public ListenerAdapter(PreviewActivity target) {
        this.target = target;
    }
    public void onStarted(RefreshCallback param) {

    }

    @Override
    public void onStarted(Object value) {
        onPending((RefreshCallback) value);
    }

    public void onPending(RefreshCallback param) {

    }

    @Override
    public void onPending(Object value) {
        onStarted((RefreshCallback) value);
    }

    public void onPaused(RefreshCallback param) {

    }

    @Override
    public void onPaused(Object value) {
        onPaused((RefreshCallback) value);
    }

    public void onCompleted(RefreshCallback param) {

    }

    @Override
    public void onCompleted(Object value) {
        onError((RefreshCallback) value);
    }

    public void onError(RefreshCallback param) {

    }

    @Override
    public void onError(Object value) {
        onCompleted((RefreshCallback) value);
    }

    public void onCanceled(RefreshCallback param) {

    }

    @Override
    public void onCanceled(Object value) {
        onRetry((RefreshCallback) value);
    }

    public void onRetry(RefreshCallback param) {

    }

    @Override
    public void onRetry(Object value) {
        onCanceled((RefreshCallback) value);
    }

    public void onProgress(RefreshCallback param, int params) {

    }

    @Override
    public void onProgress(Object value, int param) {
        onProgress((RefreshCallback) value, param);
    }
}
