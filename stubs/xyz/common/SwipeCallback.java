package xyz.common;

/**
 * Stand-in: the SDK hub's swipe module calls it with nothing.
 */
public class SwipeCallback {
}
