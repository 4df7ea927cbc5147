/*
 * Collects a text sticker's words and, on confirm, hands them to the registered listener together
 * with the new-or-edit flag. The flag starts true, and reset sets it back to true and empties the
 * input.
 */
package xyz.soltetix;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

// The text panel: an input for a text sticker's words, its confirm button and the colour row.
public class ColorPanel extends PaintPanel implements View.OnClickListener {
    private final EditText input;
    private boolean isNew = true;
    private TextInputCallback textListener;

    public ColorPanel(Context context) {
        super(context, FunctionMode.MODE_FUNCTION_TEXT);
        input = new EditText(context);
        content.addView(input);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this);
        content.addView(confirm);
    }

    // false: the text goes to the selected text sticker instead of a new one.
    public void setEditing(boolean isNew) {
        this.isNew = isNew;
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void reset() {
        input.setText("");
        isNew = true;
    }

    public void setTextListener(TextInputCallback listener) {
        textListener = listener;
    }

    /**
     * Without a listener the tap does nothing. The input keeps its text after a tap, so reset must
     * be called to clear it for the next sticker.
     */
    @Override
    public void onClick(View v) {
        if (textListener != null) {
            textListener.onTextInput(input.getText().toString(), isNew);
        }
    }
}
