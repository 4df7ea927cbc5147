/*
 * Handles choosing a rect in the sticker layout. It updates the layout's rect, puts the two
 * overlay views back on top, and marks the item as selected. Repeated choices of the same rect
 * toggle the overlays off and on.
 */
package xyz.soltetix;

import android.graphics.Rect;

import sticker.layout.grid.widget.StickerLayout;

public class ViewLayoutCallback implements RectCallback {
    final StickerLayout layout;
    final StickerItem item;

    public ViewLayoutCallback(StickerLayout layout, StickerItem item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onRectSelected(Rect rect, String url, boolean isClockwise) {
        StickerLayout.updateRect(layout, rect);
        // Only firstView is checked, so both views must always be attached and detached together;
        // removing them first avoids adding a view that already has a parent.
        if (layout.indexOfChild(layout.firstView) != -1) {
            layout.removeView(layout.firstView);
            layout.removeView(layout.secondView);
            StickerLayout.getViewList(layout).remove(layout.firstView);
            StickerLayout.getViewList(layout).remove(layout.secondView);
        }
        layout.addView(layout.firstView);
        layout.addView(layout.secondView);
        // The view list receives secondView before firstView, the reverse of the child order.
        StickerLayout.getViewList(layout).add(layout.secondView);
        StickerLayout.getViewList(layout).add(layout.firstView);
        if (layout.items != null) {
            // If the item is not in items, indexOf returns -1 and that value is stored as the
            // selected index.
            int index = layout.items.indexOf(item);
            StickerLayout.setSelectedIndex(layout, index);
        }
        // Example, choosing one rect in a row: the 1st pick clears the counts and the overlays
        // stay; the 2nd stores 0, which is even, so they are removed; the 3rd stores 1 and they
        // stay; the 4th stores 2 and they are removed.
        if (layout.lastRect != null && layout.lastRect.equals(rect)) {
            if (!layout.rectCounts.containsKey(rect)) {
                layout.rectCounts.put(rect, 0);
            } else {
                int current = layout.rectCounts.get(rect);
                layout.rectCounts.put(rect, current + 1);
            }
            if (layout.rectCounts.get(rect) % 2 == 0 && layout.indexOfChild(layout.firstView) != -1) {
                layout.removeView(layout.firstView);
                StickerLayout.getViewList(layout).remove(layout.firstView);
                layout.removeView(layout.secondView);
                StickerLayout.getViewList(layout).remove(layout.secondView);
            }
        } else {
            // A different rect resets all counts, so the toggling starts over.
            layout.rectCounts.clear();
        }
        layout.lastRect = rect;
    }
}
