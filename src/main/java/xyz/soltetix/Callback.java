/*
 * Generic single-method callback carrying one result of type T.
 */
package xyz.soltetix;

/** Receives the result of an ImageSource. */
public interface Callback<T> {
    void onResult(T result);
}
