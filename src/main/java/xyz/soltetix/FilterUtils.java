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

    /** Numbers list items by their place, the first one first. */
    public static void fillFilters(Context context, List<Device2> items, int first) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPriority(first + i);
        }
    }
}
