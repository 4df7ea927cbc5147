package xyz.soltetix;

class TextStyleListener
  implements TextIconClickListener
{
  final EditorFragment editorFragment;

  TextStyleListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  /**
   * Font clicks open stickerPanel and color clicks open textEditor. Each click is tracked first.
   */
  @Override
  public void onFontClick()
  {
    AnalyticsTracker.getInstance().track("editor_text_font", "");
    this.editorFragment.stickerPanel.show();
  }

  @Override
  public void onColorClick()
  {
    AnalyticsTracker.getInstance().track("editor_text_color", "");
    this.editorFragment.textEditor.show();
  }

  @Override
  public void onTextClick()
  {
    // Passes an empty string with true straight to updateTextSticker.
    this.editorFragment.stickerView.updateTextSticker("", true);
  }
}
