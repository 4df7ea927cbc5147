package xyz.common;

/**
 * Stand-in: the SDK hub's ad module calls it with nothing.
 */
public class AdCallback {
}
