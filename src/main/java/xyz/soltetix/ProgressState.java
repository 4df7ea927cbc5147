/*
 * Two progress states; ProgressRunnable reports FINISHED through ProgressCallback.
 */
package xyz.soltetix;

public enum ProgressState {
    INPROCESS, FINISHED
}
