/*
 * Runs one deferred editor action against an editor activity's editor view. Action 44 adds a text
 * item and prepares text mode. Action 33 marks a sticker as pending and resumes the presenter. Any
 * other action value does nothing.
 */
package xyz.soltetix;

import app.editor3.EditorActivity;

public class FrameActionTask implements Runnable {

    final EditorActivity target;
    final int action;
    /**
     * When true, the view's function is switched to the matching mode first; when false, the
     * current mode is left as is and only the item step runs.
     */
    final boolean withFlag;

    public FrameActionTask(EditorActivity target, int action, boolean withFlag) {
        this.target = target;
        this.action = action;
        this.withFlag = withFlag;
    }

    @Override
    public void run() {
        switch (action) {
            case 44:
                // text function
                if (withFlag) {
                    EditorActivity.getEditorView(target).setFunction(FunctionMode.MODE_FUNCTION_TEXT);
                }

                EditorActivity.getEditorView(target).addTextItem();
                EditorActivity.getEditorView(target).prepareFunctionMode(FunctionMode.MODE_FUNCTION_TEXT);
                break;
            case 33:
                // sticker function
                if (withFlag) {
                    EditorActivity.getEditorView(target).setFunction(FunctionMode.MODE_FUNCTION_STICKER);
                }

                // Set before resumePresenter is called, so the flag is already true when the
                // presenter resumes.
                EditorActivity.getEditorView(target).stickerPending = true;
                EditorActivity.getEditorView(target).resumePresenter();
                break;
        }
    }

}
