package xyz.soltetix;

import android.view.View;

/**
 * The sub button toggles the filter panel's sub view.
 */
class MenuClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  MenuClickListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.editorFragment.filterPanel.toggleSub();
  }
}
