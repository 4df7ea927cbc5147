package xyz.soltetix;

import android.view.View;

/**
 * The list button toggles the filter panel's list.
 */
class SaveClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  SaveClickListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.editorFragment.filterPanel.toggleList();
  }
}
