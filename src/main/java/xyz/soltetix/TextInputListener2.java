package xyz.soltetix;

import android.text.TextUtils;

import com.bcweneri.molop.camrot.R;

class TextInputListener2 implements TextInputCallback {
    final PhotoEditFragment host;

    TextInputListener2(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void onTextInput(String str, boolean z) {
        // Null or empty text is replaced by a string resource so that no blank text sticker is
        // added. The panel is then hidden and reset.
        if (TextUtils.isEmpty(str)) {
            str = host.getString(R.string.ee);
        }
        host.editorView.addText(str, z);
        host.textPanel.hide();
        host.textPanel.reset();
    }
}
