package xyz.soltetix;

import android.view.View;

/**
 * The filter button toggles the filter panel's filter view.
 */
class OptionsClickListener2
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  OptionsClickListener2(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.editorFragment.filterPanel.toggleFilter();
  }
}
