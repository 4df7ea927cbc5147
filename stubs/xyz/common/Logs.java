package xyz.common;

/**
 * Stand-in for the SDK hub's logger factory.
 */
public class Logs {
    public static TaggedLogger create(String tag) {
        return new TaggedLogger(tag);
    }
}
