/*
 * Orders playlists by track count, largest first.
 */
package xyz.soltetix;

import java.util.Comparator;
import java.util.Vector;

import app.photo.ImagePickActivity;

public class ItemSizeComparator implements Comparator {

    final ImagePickActivity activity;

    public ItemSizeComparator(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItemCount((Playlist) o1, (Playlist) o2);
    }

    public int compareItemCount(Playlist o1, Playlist o2) {
        // A null track list is replaced on the playlist itself by an empty Vector, so comparing
        // can change its arguments.
        if (o1.getTracks() == null) {
            o1.setTracks(new Vector());
        }

        if (o2.getTracks() == null) {
            o2.setTracks(new Vector());
        }

        // Example: o1 with 3 tracks and o2 with 7 give 7 - 3 = 4, so o1 sorts after o2.
        return o2.getTracks().size() - o1.getTracks().size();
    }

}
