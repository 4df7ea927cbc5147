package xyz.soltetix;

class FontSelectListener implements TypefaceCallback {
    final PhotoEditFragment host;

    FontSelectListener(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void onTypefaceSelected(Device2 contentRecord, int i) {
        // The text editor hides even when contentRecord is null. The bar and the sticker panel
        // react only to a non-null record.
        host.textEditor.hide();
        if (contentRecord != null) {
            host.editorView.setTextStickerTypeface(contentRecord.getName());
            if (host.bottomBar.getVisibility() == 8) {
                host.showBottomBar();
            }
            host.stickerPanel.hide();
        }
    }
}
