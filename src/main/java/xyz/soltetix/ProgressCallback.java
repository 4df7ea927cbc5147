/*
 * Receives an integer progress value along with its ProgressState.
 */
package xyz.soltetix;

public interface ProgressCallback {
    void onProgress(int progress, ProgressState state);
}
