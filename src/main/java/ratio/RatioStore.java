/*
 * Returns CropActivity's ratio list as List<RatioItem>. The cast is unchecked, so an element's
 * type is checked only when it is read.
 */
package ratio;

import java.util.List;

import editor.CropActivity;
import xyz.soltetix.RatioItem;

/** The crop screen's ratio list, typed. */
public class RatioStore {

    @SuppressWarnings("unchecked")
    public static List<RatioItem> getRatioItems() {
        return CropActivity.getRatioItems();
    }
}
