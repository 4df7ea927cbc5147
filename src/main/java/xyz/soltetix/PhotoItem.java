package xyz.soltetix;

// One colour of a PaintPanel.
public class PhotoItem {
}
