/*
 * Single-method listener told that a paint session has begun.
 */
package xyz.soltetix;

public interface GraffitiStartCallback {
    void onGraffitiStart();
}
