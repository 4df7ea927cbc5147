/*
 * Callbacks from AlbumPresenter to the picker screen, whose implementer must also be a Context.
 */
package xyz.common;

import java.util.ArrayList;

import xyz.soltetix.Playlist;

/**
 * The screen that shows the device's albums (ImagePickActivity).
 */
public interface AlbumView {
    void onAlbumsLoaded(ArrayList<Playlist> albums);

    void onPreviewStarted();

    void onPreviewClosed();
}
