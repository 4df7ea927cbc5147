/*
 * Enumerates the two pick sources, TAKEPHOTO and ABLUM, with ordinals in that order.
 */
package xyz.soltetix;

public enum PickSource {
    TAKEPHOTO,

    ABLUM,
}
