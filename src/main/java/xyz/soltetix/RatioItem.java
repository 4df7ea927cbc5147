/*
 * Plain holder of one ratio entry's selection state, icon resource id and label.
 */
package xyz.soltetix;

/** One entry of the crop screen's ratio list. */
public class RatioItem {
    public boolean selected;
    public int iconId;
    public String name;
}
