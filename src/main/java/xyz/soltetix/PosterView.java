/*
 * Routes FontLoadCallback's two results to poster methods, so an implementer overrides only
 * showError and showPosters.
 */
package xyz.soltetix;

/**
 * A poster screen that PosterPresenter loads into (FontLoadCallback under the poster names).
 */
public interface PosterView extends FontLoadCallback {
    void showError(String message);

    void showPosters(String json);

    @Override
    default void onError(String error) {
        showError(error);
    }

    @Override
    default void onLoaded(String json) {
        showPosters(json);
    }
}
