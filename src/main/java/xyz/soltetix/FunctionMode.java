/*
 * Enumerates the tool modes that the editor components pass between them.
 */
package xyz.soltetix;

// The editor's tools; EditorView, PhotoEditFragment, the bottom menus and PhotoView share it.
public enum FunctionMode {
    MODE_FUNCTION_FILTER,
    MODE_FUNCTION_TEXT,
    MODE_FUNCTION_STICKER,
    MODE_FUNCTION_GRAFFITI,
    MODE_FUNCTION_EDIT,
    MODE_FUNCTION_NOEDIT
}
