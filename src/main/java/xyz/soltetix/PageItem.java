/*
 * An immutable value whose only state is the position given when it is made.
 */
package xyz.soltetix;

// One brush size of the StickerPicker.
public class PageItem {
    private final int position;

    public PageItem(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
