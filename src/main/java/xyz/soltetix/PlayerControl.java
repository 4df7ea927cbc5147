/*
 * Interface with two argument-less commands, one to play and one to pause.
 */
package xyz.soltetix;

public interface PlayerControl {
    void onPlay();

    void onPause();
}
