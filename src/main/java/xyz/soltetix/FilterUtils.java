package xyz.soltetix;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the filters for the filter strips.
 */
public class FilterUtils {

    /** One item per FilterType, "None" first and selected; all use the "None" thumbnail. */
    public static List<FilterItem> loadFilters(Context context) {
        List<FilterItem> items = new ArrayList<FilterItem>();
        for (FilterType type : FilterType.values()) {
            items.add(new FilterItem(type, com.bcweneri.molop.camrot.R.drawable.lz, type.title, type == FilterType.NULL));
        }
        return items;
    }
}
