package xyz.soltetix;

// A colour picked in a PaintPanel: pos is the colour, x its index.
public interface PickCallback {
    void onPick(PhotoItem item, int pos, int x, int y);
}
