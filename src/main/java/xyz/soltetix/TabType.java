/*
 * Ordinals 0, 1 and 2 are the compared mode values, so constant order matters.
 */
package xyz.soltetix;

// Device2.getMode() of a sticker-toolbar tab; any other mode is a sticker group.
public enum TabType {
    STORE,
    SEARCH,
    SETTINGS
}
