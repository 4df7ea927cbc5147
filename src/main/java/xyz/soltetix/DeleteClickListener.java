/*
 * Click handler that reports the sticker layout's selected index to the layout's listener, and
 * does nothing when no listener is set.
 */
package xyz.soltetix;

import android.view.View;

import sticker.layout.grid.widget.StickerLayout;

public class DeleteClickListener implements View.OnClickListener {
    final StickerLayout layout;

    public DeleteClickListener(StickerLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        if (StickerLayout.getListener(layout) != null) {
            // The index is read at click time, not when this handler was created.
            StickerLayout.getListener(layout).onIndexChanged(
                    StickerLayout.getSelectedIndex(layout));
        }
    }
}
