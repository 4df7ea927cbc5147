/*
 * Border width and corner rounding arrive through separate callbacks.
 */
package xyz.soltetix;

/** The collage border panel's two values. */
public interface SeekBarChangeListener {

    void onBorderChanged(int border);

    void onRoundCornerChanged(int roundCorner);
}
