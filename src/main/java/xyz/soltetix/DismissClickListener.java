/*
 * Click handler that only dismisses the editor view's dialog; unlike BackToHomeListener, it
 * dispatches no event.
 */
package xyz.soltetix;

import android.view.View;

import app.editor.EditorView;

public class DismissClickListener implements View.OnClickListener {

    final EditorView editorView;

    public DismissClickListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onClick(View v) {
        EditorView.getDialog(editorView).dismiss();
    }
}
