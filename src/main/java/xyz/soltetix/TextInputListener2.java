/*
 * Adds entered text to the editor as a text sticker, putting a string resource in place of empty
 * or null input, then hides and resets the text panel.
 */
package xyz.soltetix;

import android.text.TextUtils;

import com.bcweneri.molop.camrot.R;

class TextInputListener2 implements TextInputCallback {
    final PhotoEditFragment host;

    TextInputListener2(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void onTextInput(String text, boolean isNew) {
        if (TextUtils.isEmpty(text)) {
            text = host.getString(R.string.ee);
        }
        host.editorView.addText(text, isNew);
        host.textPanel.hide();
        host.textPanel.reset();
    }
}
