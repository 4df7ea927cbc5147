/*
 * Posted by LoadImageTask when no cache file exists; dispatches EDITSAVEFINISH to the editor on
 * the UI thread.
 */
package xyz.soltetix;

class SaveFinishRunnable implements Runnable {
    final LoadImageTask owner;

    SaveFinishRunnable(LoadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.editor.dispatchEvent(EditEvent.EDITSAVEFINISH);
    }
}
