/*
 * A single-method interface receiving the chosen item and its list position.
 */
package xyz.soltetix;

public interface TypefaceCallback {
    void onTypefaceSelected(Device2 item, int position);
}
