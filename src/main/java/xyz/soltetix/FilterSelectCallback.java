/*
 * Single-method listener that receives the filter item the user tapped.
 */
package xyz.soltetix;

/**
 * Told which filter the user picked in a FilterListView.
 */
public interface FilterSelectCallback {
    void onFilterSelected(FilterItem item);
}
