package xyz.soltetix;

import android.graphics.Rect;

class CropRectListener
  implements TouchRectCallback
{
  final EditorFragment editorFragment;

  CropRectListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onTouchDown()
  {
  }

  @Override
  public void onRectChanged(Rect paramRect)
  {
    // Saved first so that restoreCropRect later reuses this rect instead of the default square.
    this.editorFragment.cropRect = paramRect;
    this.editorFragment.showCropRect(paramRect, false);
    this.editorFragment.filterPanel.resetViews();
  }
}
