package xyz.soltetix;

import android.text.TextUtils;

class TextInputListener
  implements TextInputCallback
{
  final EditorFragment editorFragment;

  TextInputListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onTextInput(String paramString, boolean paramBoolean)
  {
    String str = paramString;
    // Null or empty input is replaced by a string resource, so the sticker never receives blank
    // text.
    if (TextUtils.isEmpty(paramString))
      str = this.editorFragment.getActivity().getString(com.bcweneri.molop.camrot.R.string.ee);
    this.editorFragment.stickerView.addText(str, paramBoolean);
    // The panel is hidden and then reset, after the sticker has been updated.
    this.editorFragment.fontPanel.hide();
    this.editorFragment.fontPanel.reset();
  }
}
