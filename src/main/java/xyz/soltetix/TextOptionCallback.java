/*
 * Three tap handlers for a text options row: font, colour and add.
 */
package xyz.soltetix;

public interface TextOptionCallback {
    void onFontClick();

    void onColorClick();

    void onAddText();
}
