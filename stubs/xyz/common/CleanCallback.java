package xyz.common;

/**
 * Stand-in: the SDK hub's clean module calls it with nothing.
 */
public class CleanCallback {
}
