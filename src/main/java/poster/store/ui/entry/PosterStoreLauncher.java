/*
 * Opens the poster list screen through PosterListActivity's static launch, using the given
 * context.
 */
package poster.store.ui.entry;

import android.content.Context;

import java.util.ArrayList;

import store.poster.list.PosterListActivity;

/**
 * The poster collage's way to the poster store.
 */
public class PosterStoreLauncher {
    public static void launch(Context context, ArrayList<String> selectPhotos) {
        PosterListActivity.launch(context);
    }
}
