/*
 * Holds an immutable value: the fields are final and set only in the constructor, without checks,
 * so a zero height is accepted.
 */
package xyz.soltetix;

/** A crop ratio: its label (may be empty) and its width and height parts. */
public class AspectRatio {

    private final String label;
    private final float width;
    private final float height;

    public AspectRatio(String label, float width, float height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
