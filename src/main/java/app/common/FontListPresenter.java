/*
 * Wraps FontTracker for the font store: attachView, loadData and detachView map to start, track
 * and stop.
 */
package app.common;

import app.camera.main.CameraApplication;
import xyz.soltetix.ConfigStore;
import xyz.soltetix.FontTracker;

/**
 * FontTracker under the font store's names. The loaded font list is also kept in ConfigStore,
 * where the editor's font list finds the fonts not yet installed.
 */
public class FontListPresenter extends FontTracker {
    public void attachView(DataLoadView view) {
        start(view);
    }

    public void detachView() {
        stop();
    }

    public void loadData(String url) {
        track(url);
    }

    @Override
    protected void deliver(String text) {
        // Saving comes before passing the text on, so the stored list is already current when the
        // view receives it.
        ConfigStore.of(CameraApplication.getInstance()).saveEditConfigs(text);
        super.deliver(text);
    }
}
