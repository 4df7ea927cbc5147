/*
 * Lays out three equal-width buttons in code and sends every click through one onClick, which
 * tells the buttons apart by identity. font and color are kept for that comparison. The third
 * button is not stored, so any view other than those two counts as add.
 */
package panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import xyz.soltetix.TextOptionCallback;

// The text tool's row: font, colour, add a text.
public class SubPanelView extends LinearLayout implements View.OnClickListener {
    private final Button font;
    private final Button color;
    private TextOptionCallback listener;

    public SubPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        font = button("Aa");
        color = button("Color");
        button("+");
    }

    private Button button(String label) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(this);
        // A width of 0 with weight 1 gives each of the three buttons a third of the row.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setTextIconClickListener(TextOptionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before setTextIconClickListener is called are dropped.
        if (listener == null) {
            return;
        }
        if (v == font) {
            listener.onFontClick();
        } else if (v == color) {
            listener.onColorClick();
        } else {
            listener.onAddText();
        }
    }
}
