/*
 * Shows the host's bottom bar again, then passes the chosen text to the host's editor view.
 */
package xyz.soltetix;

// A sticker picked in the fragment editor goes onto the photo.
class ColorPickListener implements TextCallback {
    final PhotoEditFragment host;

    ColorPickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(String text) {
        host.showBottomBar();
        host.editorView.setText(text);
    }
}
