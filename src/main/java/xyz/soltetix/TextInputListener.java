/*
 * Text-panel callback that adds the entered text to the photo view, then hides and resets the text
 * panel.
 */
package xyz.soltetix;

import android.text.TextUtils;

class TextInputListener
  implements TextInputCallback
{
  final EditorFragment editorFragment;

  TextInputListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onTextInput(String text, boolean isNew)
  {
    // Null or empty input is replaced by a string resource, so an empty entry still adds that
    // resource's text.
    if (TextUtils.isEmpty(text))
      text = this.editorFragment.getActivity().getString(com.bcweneri.molop.camrot.R.string.ee);
    this.editorFragment.photoView.addText(text, isNew);
    this.editorFragment.textPanel.hide();
    this.editorFragment.textPanel.reset();
  }
}
