package xyz.soltetix;

class TextChangeListener
  implements TextCallback
{
  final EditorFragment editorFragment;

  TextChangeListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onTextChanged(String paramString)
  {
    // Adds a text sticker with the given string, then hides the popup that supplied it.
    this.editorFragment.stickerView.setText(paramString);
    this.editorFragment.filterPanel.filterPopup.hide();
  }
}
