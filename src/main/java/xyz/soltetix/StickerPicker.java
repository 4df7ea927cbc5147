/*
 * Builds a dialog panel holding one button per entry of SIZES and forwards the tapped size to the
 * listener. clearAll goes through the public photoView field, which the owner must assign before
 * calling it.
 */
package xyz.soltetix;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import photo.widget.PhotoView;

// The brush sizes of the paint tool.
public class StickerPicker extends PanelDialog {
    static final int[] SIZES = {6, 12, 24, 36};
    private final SizeList list;
    public PhotoView photoView;

    public StickerPicker(Context context) {
        super(context);
        list = new SizeList(context);
        setPanel(list);
    }

    public SizeList getList() {
        return list;
    }

    // Clears every stroke of the paint layer these sizes serve.
    public void clearAll() {
        photoView.clearAll();
    }

    public static class SizeList extends LinearLayout implements View.OnClickListener {
        private ItemSelectCallback listener;

        SizeList(Context context) {
            super(context);
            // Each button is tagged with its index so onClick can map back to SIZES. The third
            // button carries tag 2 and reports PageItem(24) with index 2.
            for (int i = 0; i < SIZES.length; i++) {
                Button button = new Button(context);
                button.setText(String.valueOf(SIZES[i]));
                button.setTag(i);
                button.setOnClickListener(this);
                addView(button);
            }
        }

        public void setOnItemClickListener(ItemSelectCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // setTag(i) boxed the index, so this cast holds for every button built in the
            // constructor.
            int index = (Integer) v.getTag();
            if (listener != null) {
                listener.onItemSelected(new PageItem(SIZES[index]), index);
            }
        }
    }
}
