/*
 * Two-method listener for start and stop events.
 */
package xyz.soltetix;

public interface LifecycleCallback {

    void onStart();

    void onStop();
}
