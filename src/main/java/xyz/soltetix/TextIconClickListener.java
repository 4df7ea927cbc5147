package xyz.soltetix;

// The fragment editor's text row: font list, colour panel, a new text.
class TextIconClickListener implements TextOptionCallback {
    final PhotoEditFragment host;

    TextIconClickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFontClick() {
        host.stickerPanel.show();
    }

    @Override
    public void onColorClick() {
        host.textEditor.show();
    }

    @Override
    public void onAddText() {
        host.editorView.addText("", true);
    }
}
