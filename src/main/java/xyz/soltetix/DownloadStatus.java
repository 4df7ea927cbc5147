/*
 * Lists the four states a download button can show.
 */
package xyz.soltetix;

/**
 * The states of DownloadProgressView's button.
 */
public enum DownloadStatus {
    NO_START, STARTING, PAUSE, FINISH
}
