/*
 * A single-method interface, usable as a lambda taking the text and the flag.
 */
package xyz.soltetix;

// ColorPanel's confirm: isNew is false when an existing text sticker is being edited.
public interface TextInputCallback {
    void onTextInput(String text, boolean isNew);
}
