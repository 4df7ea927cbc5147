/*
 * Implements the task listener for the preview screen with every callback empty. Each Object
 * overload casts its value to RefreshCallback and forwards it to a typed overload of the same
 * name. A subclass that overrides a typed method therefore gets the cast value. A value of any
 * other type throws ClassCastException before the typed method is reached.
 */
package xyz.soltetix;

import app.preview.PreviewActivity;

public class ListenerAdapter implements TaskListener {

    final PreviewActivity target;

    public ListenerAdapter(PreviewActivity target) {
        this.target = target;
    }
    public void onStarted(RefreshCallback callback) {

    }

    @Override
    public void onStarted(Object value) {
        // A null value casts without error and reaches the typed method as null.
        onStarted((RefreshCallback) value);
    }

    public void onPending(RefreshCallback callback) {

    }

    @Override
    public void onPending(Object value) {
        onPending((RefreshCallback) value);
    }

    public void onPaused(RefreshCallback callback) {

    }

    @Override
    public void onPaused(Object value) {
        onPaused((RefreshCallback) value);
    }

    public void onCompleted(RefreshCallback callback) {

    }

    @Override
    public void onCompleted(Object value) {
        onCompleted((RefreshCallback) value);
    }

    public void onError(RefreshCallback callback) {

    }

    @Override
    public void onError(Object value) {
        onError((RefreshCallback) value);
    }

    public void onCanceled(RefreshCallback callback) {

    }

    @Override
    public void onCanceled(Object value) {
        onCanceled((RefreshCallback) value);
    }

    public void onRetry(RefreshCallback callback) {

    }

    @Override
    public void onRetry(Object value) {
        onRetry((RefreshCallback) value);
    }

    /**
     * Receives the progress count unchanged from the Object overload, next to the cast value.
     */
    public void onProgress(RefreshCallback callback, int progress) {

    }

    @Override
    public void onProgress(Object value, int progress) {
        onProgress((RefreshCallback) value, progress);
    }
}
