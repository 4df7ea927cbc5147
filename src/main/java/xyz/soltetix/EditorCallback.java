/*
 * Callbacks around a sticker list load: the start, the loaded tabs, then the end.
 */
package xyz.soltetix;

import java.util.List;

// What EditorPresenter2 tells its view while it loads the sticker tab list.
public interface EditorCallback {
    void onLoadStart();

    void onStickersLoaded(List<Device2> stickers);

    void onLoadEnd();
}
