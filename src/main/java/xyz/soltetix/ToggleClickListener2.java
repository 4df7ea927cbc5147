package xyz.soltetix;

import android.view.View;

/**
 * The left filter-panel icon refreshes itself from the current camera state.
 */
class ToggleClickListener2
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ToggleClickListener2(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.editorFragment.updateRotateIcon();
  }
}
