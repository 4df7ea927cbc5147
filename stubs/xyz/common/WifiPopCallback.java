package xyz.common;

/**
 * Stand-in: the SDK hub's wifipop module calls it with nothing.
 */
public class WifiPopCallback {
}
