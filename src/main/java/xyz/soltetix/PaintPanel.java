/*
 * Builds one row of equal-width swatches, one per COLORS entry, each with a listener that knows
 * its index. A pick dims the other swatches and sends the colour and its index to the listener.
 * refresh brings every swatch back to full opacity. photoView is a public field and must be set
 * before undo is called.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import photo.widget.PhotoView;

// A row of colours; a pick goes to the listener (the brush colour in paint mode, the text colour
// in text mode).
public class PaintPanel extends PanelDialog {
    /**
     * Swatch order follows this array, and the index sent to onPick is a position here: index 2 is
     * Color.RED.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    protected final LinearLayout content;
    final FunctionMode mode;
    /**
     * Same length as COLORS, so a swatch index and a colour index always match.
     */
    private final View[] swatches = new View[COLORS.length];
    private PickCallback listener;
    public PhotoView photoView;

    public PaintPanel(Context context, FunctionMode mode) {
        super(context);
        this.mode = mode;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COLORS.length; i++) {
            swatches[i] = new View(context);
            swatches[i].setBackgroundColor(COLORS[i]);
            swatches[i].setOnClickListener(new SwatchClickListener(this, i));
            // Width 0 with weight 1 shares the row equally among the swatches. The height is 96
            // pixels and is not scaled by density.
            row.addView(swatches[i], new LinearLayout.LayoutParams(0, 96, 1));
        }
        content.addView(row);
        setPanel(content);
    }

    public void setListener(PickCallback listener) {
        this.listener = listener;
    }

    void pick(int index) {
        for (int i = 0; i < swatches.length; i++) {
            // The picked swatch stays opaque and the others drop to half alpha.
            swatches[i].setAlpha(i == index ? 1f : 0.5f);
        }
        if (listener != null) {
            // A new empty PhotoItem and 0 for y on every pick; only the colour and the index carry
            // data.
            listener.onPick(new PhotoItem(), COLORS[index], index, 0);
        }
    }

    // Shows every colour as unpicked again.
    public void refresh() {
        for (View swatch : swatches) {
            swatch.setAlpha(1f);
        }
    }

    // Takes back the last stroke on the paint layer this panel serves.
    public void undo() {
        photoView.undo();
    }

    static class SwatchClickListener implements View.OnClickListener {
        final PaintPanel panel;
        final int index;

        SwatchClickListener(PaintPanel panel, int index) {
            this.panel = panel;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            panel.pick(index);
        }
    }
}
