package xyz.soltetix;

/** OnItemClickListener under the name this caller uses. */
public interface TypedItemClickListener<T> extends OnItemClickListener<T> {
}
