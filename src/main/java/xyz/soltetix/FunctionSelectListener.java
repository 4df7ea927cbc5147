/*
 * Receives the tool mode the user switched to.
 */
package xyz.soltetix;

public interface FunctionSelectListener {
    void onFunctionSelected(FunctionMode mode);
}
