/*
 * Applies a chosen typeface to the editor's text sticker, shows the bottom bar if it is hidden,
 * then closes the font panel.
 */
package xyz.soltetix;

import android.view.View;

class FontSelectListener implements TypefaceCallback {
    final PhotoEditFragment host;

    FontSelectListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onTypefaceSelected(Device2 contentRecord, int position) {
        // The text color panel closes even for a null contentRecord, and in that case the font
        // panel stays open.
        host.textColorPanel.hide();
        if (contentRecord != null) {
            host.editorView.setTextStickerTypeface(contentRecord.getName());
            if (host.bottomBar.getVisibility() == View.GONE) {
                host.showBottomBar();
            }
            host.fontPanel.hide();
        }
    }
}
