/*
 * Puts the albums JSON and the source tag into one Bundle under the keys AlbumListFragment reads,
 * and attaches it to each fragment it builds.
 */
package xyz.common;

import android.os.Bundle;

public final class AlbumListFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public AlbumListFragmentBuilder(String albumsJson, String sourceTag) {
        arguments.putString(AlbumListFragment.ARG_ALBUMS, albumsJson);
        arguments.putString(AlbumListFragment.ARG_SOURCE_TAG, sourceTag);
    }

    public AlbumListFragment build() {
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
