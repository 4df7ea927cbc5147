/*
 * Has one constant, so any switch over it has one case.
 */
package xyz.soltetix;

// How ScaleImageView fits its picture.
public enum ScaleMode {
    CENTER_INSIDE
}
