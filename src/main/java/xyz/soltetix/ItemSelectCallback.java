/*
 * A single-method callback taking the chosen PageItem and a separate int position.
 */
package xyz.soltetix;

public interface ItemSelectCallback {
    void onItemSelected(PageItem item, int pos);
}
