package xyz.common;

/**
 * Stand-in: the SDK hub's popup module calls it with nothing.
 */
public class PopupCallback {
}
