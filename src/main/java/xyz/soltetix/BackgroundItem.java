/*
 * Holds one resource id for a background, fixed at construction and only read back.
 */
package xyz.soltetix;

/**
 * A collage background: a colour or drawable resource.
 */
public class BackgroundItem {
    private final int resId;

    public BackgroundItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
