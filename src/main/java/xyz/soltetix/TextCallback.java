/*
 * A single-method interface, so callers may pass a lambda or a method reference.
 */
package xyz.soltetix;

/**
 * Receives a text: a typed string, or a picked photo's path.
 */
public interface TextCallback {
    void onTextChanged(String text);
}
