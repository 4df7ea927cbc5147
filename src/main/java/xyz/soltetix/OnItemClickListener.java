/*
 * Generic over the item type. The view may be null, as PosterAdapter passes.
 */
package xyz.soltetix;

/**
 * A tap on an item of a list: the list, the item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ToolbarView view, T item, int position);
}
