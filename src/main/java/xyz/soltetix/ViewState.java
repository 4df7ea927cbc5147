/*
 * Three constants with no data; ordinals follow declaration order.
 */
package xyz.soltetix;

/** What a StateLayout shows. */
public enum ViewState {
    LOADING, CONTENT, ERROR
}
