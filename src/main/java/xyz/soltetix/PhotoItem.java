package xyz.soltetix;

// One colour of a PaintPanel.
public class PhotoItem {
    public final int color;

    public PhotoItem(int color) {
        this.color = color;
    }
}
