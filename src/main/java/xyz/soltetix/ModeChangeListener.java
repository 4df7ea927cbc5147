/*
 * Callback interface told the new FunctionMode when the editor's function changes.
 */
package xyz.soltetix;

public interface ModeChangeListener {
    void onModeChanged(FunctionMode function);
}
