package xyz.common;

/**
 * Stand-in for the SDK hub's logger: it keeps its tag.
 */
public class TaggedLogger {
    final String tag;

    TaggedLogger(String tag) {
        this.tag = tag;
    }
}
