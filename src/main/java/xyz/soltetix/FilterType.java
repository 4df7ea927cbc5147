/*
 * Lists the filter choices; each title becomes the FilterItem name, so NULL's "None" is the value
 * that listeners test.
 */
package xyz.soltetix;

/**
 * The colour filters of the camera and the editor; FilterFactory makes each one's ColorMatrix.
 */
public enum FilterType {
    NULL("None"),
    MONO("Mono"),
    SEPIA("Sepia"),
    WARM("Warm"),
    COOL("Cool"),
    VIVID("Vivid"),
    FADE("Fade"),
    NEGATIVE("Negative");

    public final String title;

    FilterType(String title) {
        this.title = title;
    }
}
