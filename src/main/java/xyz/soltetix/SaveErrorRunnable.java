/*
 * Posted by LoadImageTask when a step throws; ends the save by dispatching EDITSAVEFINISH on the
 * UI thread.
 */
package xyz.soltetix;

class SaveErrorRunnable implements Runnable {
    final LoadImageTask owner;

    SaveErrorRunnable(LoadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.editor.dispatchEvent(EditEvent.EDITSAVEFINISH);
    }
}
