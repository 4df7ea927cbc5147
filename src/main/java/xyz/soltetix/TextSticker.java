/*
 * Exposes Sticker's inherited text field through a getter and a setter. setText only replaces the
 * value and triggers nothing else.
 */
package xyz.soltetix;

// The user's own text on the photo; tapping it opens the text panel on it.
public class TextSticker extends Sticker {
    public TextSticker(String text, float x, float y, float size, int color) {
        super(text, x, y, size, color);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
