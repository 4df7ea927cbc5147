package xyz.common;

/**
 * Stand-in: the SDK hub's misc module calls it with nothing.
 */
public class MiscCallback {
}
