/*
 * Each method reads its panel or the editor from host at tap time, so those fields must be set
 * before any tap. A new text starts empty.
 */
package xyz.soltetix;

// The fragment editor's text row: font list, colour panel, a new text.
class TextIconClickListener implements TextOptionCallback {
    final PhotoEditFragment host;

    TextIconClickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFontClick() {
        host.fontPanel.show();
    }

    @Override
    public void onColorClick() {
        host.textColorPanel.show();
    }

    @Override
    public void onAddText() {
        host.editorView.addText("", true);
    }
}
