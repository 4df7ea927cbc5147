/*
 * Builds one equal-width button for each item of a group, and each button is wired to pick its own
 * label; pick hides the dialog before it tells the listener.
 */
package xyz.soltetix;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

// The stickers of one toolbar group; a tap hands the sticker to the listener.
public class ColorPicker extends PanelDialog {
    private final LinearLayout grid;
    private TextCallback listener;

    public ColorPicker(Context context) {
        super(context);
        grid = new LinearLayout(context);
        setPanel(grid);
    }

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    public void clear() {
        grid.removeAllViews();
    }

    /**
     * Buttons are appended, not replaced, so callers must call clear before switching groups; a
     * group with no items still shows the dialog, empty.
     */
    public void select(Device2 group) {
        if (group.getItems() != null) {
            for (Object item : group.getItems()) {
                String sticker = ((Reading) item).getLabel();
                Button button = new Button(getContext());
                button.setText(sticker);
                button.setOnClickListener(new StickerClickListener(this, sticker));
                // A width of zero with weight 1 gives every button an equal share of the row.
                grid.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        show();
    }

    void pick(String sticker) {
        hide();
        if (listener != null) {
            listener.onTextChanged(sticker);
        }
    }

    /**
     * Captures the label when it is created, so each button reports its own sticker.
     */
    static class StickerClickListener implements android.view.View.OnClickListener {
        final ColorPicker picker;
        final String sticker;

        StickerClickListener(ColorPicker picker, String sticker) {
            this.picker = picker;
            this.sticker = sticker;
        }

        @Override
        public void onClick(android.view.View v) {
            picker.pick(sticker);
        }
    }
}
