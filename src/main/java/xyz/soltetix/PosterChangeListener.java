/*
 * Receives the poster after its bold flag already holds the new check state.
 */
package xyz.soltetix;

/**
 * Told when a poster's selection changes on the manage screen.
 */
public interface PosterChangeListener {
    void onPosterChanged(EditConfig poster);
}
