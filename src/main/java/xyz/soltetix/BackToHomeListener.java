/*
 * Click handler that first dismisses the editor view's dialog and then dispatches BACKTOHOME to
 * that editor view.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class BackToHomeListener implements View.OnClickListener {

    final EditorView editorView;

    public BackToHomeListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onClick(View v) {
        EditorView.getDialog(editorView).dismiss();
        editorView.dispatchEvent(EditEvent.BACKTOHOME);
    }
}
