/*
 * Focus-view callback that stores each changed rectangle as the fragment's cropRect, redraws it
 * without the animation delay and resets the filter panel's views. Touch-down does nothing.
 */
package xyz.soltetix;

import android.graphics.Rect;

class CropRectListener
  implements TouchRectCallback
{
  final EditorFragment editorFragment;

  CropRectListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onTouchDown()
  {
  }

  @Override
  public void onRectChanged(Rect rect)
  {
    this.editorFragment.cropRect = rect;
    this.editorFragment.showCropRect(rect, false);
    this.editorFragment.filterPanel.resetViews();
  }
}
