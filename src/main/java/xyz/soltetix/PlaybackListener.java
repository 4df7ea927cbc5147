/*
 * Callback interface with two argument-less notices, one for playback starting and one for
 * playback stopping.
 */
package xyz.soltetix;

public interface PlaybackListener {
    void onPlayStarted();
    void onPlayStopped();
}
