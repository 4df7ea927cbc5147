package xyz.soltetix;

import android.view.View;

/**
 * The right filter-panel icon switches the camera through resetCamera.
 */
class ResetClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ResetClickListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.editorFragment.resetCamera();
  }
}
