/*
 * Routes the FontLoadCallback results to the screen: onError goes to showError and onLoaded to
 * showFonts, so implementors supply only those two.
 */
package app.common;

import xyz.soltetix.FontLoadCallback;

/**
 * The font store screen that FontListPresenter loads into (FontLoadCallback under its names).
 */
public interface DataLoadView extends FontLoadCallback {
    void showError(String message);

    void showFonts(String json);

    @Override
    default void onError(String error) {
        showError(error);
    }

    @Override
    default void onLoaded(String json) {
        showFonts(json);
    }
}
