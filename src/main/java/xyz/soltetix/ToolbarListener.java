package xyz.soltetix;

/** OnItemClickListener under the name the list panels use. */
public interface ToolbarListener<T> extends OnItemClickListener<T> {
}
