package xyz.common;

/**
 * Stand-in: the SDK hub's wifi module calls it with nothing.
 */
public class WifiCallback {
}
