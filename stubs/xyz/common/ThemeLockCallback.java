package xyz.common;

/**
 * Stand-in: the SDK hub's themelock module calls it with nothing.
 */
public class ThemeLockCallback {
}
