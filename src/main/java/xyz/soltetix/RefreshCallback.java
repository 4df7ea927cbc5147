/*
 * Single-method interface, so a lambda can supply isReady.
 */
package xyz.soltetix;

/**
 * Asked by a RefreshTimer whether a refresh may happen now.
 */
public interface RefreshCallback {
    boolean isReady();
}
