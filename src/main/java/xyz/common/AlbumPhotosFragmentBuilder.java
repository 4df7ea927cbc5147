/*
 * Stores the source tag and album JSON under the keys AlbumPhotosFragment reads. The constructor
 * order is the reverse of AlbumListFragmentBuilder's.
 */
package xyz.common;

import android.os.Bundle;

public final class AlbumPhotosFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public AlbumPhotosFragmentBuilder(String sourceTag, String albumJson) {
        arguments.putString(AlbumPhotosFragment.ARG_SOURCE_TAG, sourceTag);
        arguments.putString(AlbumPhotosFragment.ARG_ALBUM, albumJson);
    }

    public AlbumPhotosFragment build() {
        AlbumPhotosFragment fragment = new AlbumPhotosFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
