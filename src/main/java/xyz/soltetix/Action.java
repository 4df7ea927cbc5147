/*
 * A callback that takes nothing and returns nothing, run through execute.
 */
package xyz.soltetix;

public interface Action {
    void execute();
}
