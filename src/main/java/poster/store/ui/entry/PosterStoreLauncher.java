package poster.store.ui.entry;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;


/**
 * The poster collage's way to the poster store.
 */
public class PosterStoreLauncher {
    public static void launch(Context context, ArrayList<String> selectPhotos) {
        // the store (store.poster.list.PosterListActivity.launch) joins the build later
        context.startActivity(new Intent().setClassName(context, "store.poster.list.PosterListActivity"));
    }
}
