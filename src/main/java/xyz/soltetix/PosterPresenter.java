/*
 * Renames FontTracker's start, stop and track for poster screens; loadPosters hands track the
 * address the chosen mode gives.
 */
package xyz.soltetix;

/**
 * FontTracker under the poster screens' names.
 */
public class PosterPresenter extends FontTracker {
    public void attach(PosterView view) {
        start(view);
    }

    public void detach() {
        stop();
    }

    public void loadPosters(PosterLoadMode mode) {
        track(mode.url());
    }
}
