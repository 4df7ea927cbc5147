/*
 * Filter-popup text callback that sends the new text to the photo view and then hides the popup.
 */
package xyz.soltetix;

class TextChangeListener
  implements TextCallback
{
  final EditorFragment editorFragment;

  TextChangeListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onTextChanged(String text)
  {
    this.editorFragment.photoView.setText(text);
    this.editorFragment.filterPanel.filterPopup.hide();
  }
}
