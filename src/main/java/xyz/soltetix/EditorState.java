/*
 * Names the two motion states that a sensor reading can fall into.
 */
package xyz.soltetix;

/**
 * Whether the device is being moved or held still, as DeviceSensorHelper sees it.
 */
public enum EditorState {
    MOVING,
    STILL
}
