package xyz.soltetix;

class TextStyleListener
  implements TextOptionCallback
{
  final EditorFragment editorFragment;

  TextStyleListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  /**
   * Font clicks open stickerPanel and color clicks open textEditor. Each click is tracked first.
   */
  @Override
  public void onFontClick()
  {
    EventTracker2.getInstance().track("editor_text_font", "");
    this.editorFragment.stickerPanel.show();
  }

  @Override
  public void onColorClick()
  {
    EventTracker2.getInstance().track("editor_text_color", "");
    this.editorFragment.textEditor.show();
  }

  @Override
  public void onAddText()
  {
    // Passes an empty string with true straight to addText (a new text).
    this.editorFragment.stickerView.addText("", true);
  }
}
