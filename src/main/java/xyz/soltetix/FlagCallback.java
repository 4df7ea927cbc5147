package xyz.soltetix;

// PhotoView's paint state: whether clear, cancel and done have anything to act on.
public interface FlagCallback {
    void onFlagsChanged(boolean vert, boolean horiz, boolean alpha);
}
