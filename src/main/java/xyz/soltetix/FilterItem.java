/*
 * Carries a filter's type, thumbnail resource, name text and a mutable selection flag for the
 * strip.
 */
package xyz.soltetix;

/**
 * One entry of the filter strip. type and filterType are the same value under the two names the
 * callers use; path is the entry's name ("None" for no filter).
 */
public class FilterItem {
    public final FilterType filterType;
    public final FilterType type;
    public final int iconRes;
    public final String path;
    /**
     * This is the only mutable field, so the selection can move between items without rebuilding
     * them.
     */
    public boolean selected;

    public FilterItem(FilterType filterType, int iconRes, String path, boolean selected) {
        this.filterType = filterType;
        this.type = filterType;
        this.iconRes = iconRes;
        this.path = path;
        this.selected = selected;
    }
}
