/*
 * Five playback states; PlayStateSwitchMap gives case numbers to the first four.
 */
package xyz.soltetix;

public enum PlayerState {
    NOT_START, STARTING, PAUSE, FINISH, FAILED
}
