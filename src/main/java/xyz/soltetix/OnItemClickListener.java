package xyz.soltetix;

/**
 * A tap on an item of a list: the list, the item and its position. TypedItemClickListener and
 * ToolbarListener are this interface under other names.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ToolbarView view, T item, int position);
}
