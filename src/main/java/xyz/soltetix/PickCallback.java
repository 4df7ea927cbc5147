/*
 * A single-method callback. PaintPanel always passes a new empty item and 0 for y.
 */
package xyz.soltetix;

// A colour picked in a PaintPanel: color is the colour, index its place in the row.
public interface PickCallback {
    void onPick(PhotoItem item, int color, int index, int y);
}
