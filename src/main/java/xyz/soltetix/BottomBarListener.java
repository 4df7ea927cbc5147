/*
 * Passes a mode picked on the bottom action bar to the host's switchFunction.
 */
package xyz.soltetix;

class BottomBarListener implements FunctionSelectListener {
    final PhotoEditFragment host;

    BottomBarListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFunctionSelected(FunctionMode mode) {
        host.switchFunction(mode);
    }
}
