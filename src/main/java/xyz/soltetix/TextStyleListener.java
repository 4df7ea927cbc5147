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
   * Font clicks open fontPanel and color clicks open textColorPanel. Each click is tracked first.
   */
  @Override
  public void onFontClick()
  {
    EventTracker2.getInstance().track("editor_text_font", "");
    this.editorFragment.fontPanel.show();
  }

  @Override
  public void onColorClick()
  {
    EventTracker2.getInstance().track("editor_text_color", "");
    this.editorFragment.textColorPanel.show();
  }

  @Override
  public void onAddText()
  {
    // Passes an empty string with true straight to addText (a new text).
    this.editorFragment.photoView.addText("", true);
  }
}
