/*
 * Finds the first poster whose getColor() equals id and opens the pager at it in mode 0; with no
 * match nothing opens.
 */
package app.poster.nav;

import android.content.Context;

import java.util.List;

import app.poster.pager.PosterPagerActivity;
import xyz.soltetix.EditConfig;

/**
 * Shows one poster of a list, found by its id, in the pager.
 */
public class PosterNavigator {
    public static void openDetail(Context context, List<EditConfig> posters, int id) {
        for (int i = 0; i < posters.size(); i++) {
            if (posters.get(i).getColor() == id) {
                PosterPagerActivity.openPager(context, posters, i, 0);
                return;
            }
        }
    }
}
